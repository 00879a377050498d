/*
 * Pins ExploreEditDetailsBean as the element type in the class signature, where reflection can
 * read it.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DeletRsoure extends ArrayList<ExploreEditDetailsBean> {
}
