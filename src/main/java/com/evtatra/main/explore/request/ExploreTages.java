package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A list of Result used as a response type for tags.
 */
@Keep
public class ExploreTages extends ArrayList<Result> {
}
