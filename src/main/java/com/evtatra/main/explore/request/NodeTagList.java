/*
 * Gives a NotifyingArrayList of TagBean a concrete named type, adding no members.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import app.util3.NotifyingArrayList;

@Keep
public class NodeTagList extends NotifyingArrayList<TagBean> {

}
