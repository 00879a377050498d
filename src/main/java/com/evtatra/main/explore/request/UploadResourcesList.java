/*
 * An ArrayList of NodeEditDetailsBean entries that adds no members of its own.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class UploadResourcesList extends ArrayList<NodeEditDetailsBean> {

}
