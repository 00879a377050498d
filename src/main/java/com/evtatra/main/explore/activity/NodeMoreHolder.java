/*
 * Value object with three final fields set only by the constructor; details holds the bean passed
 * in, not a copy, so later changes to that bean show through it.
 */
package com.evtatra.main.explore.activity;

import android.content.Context;

import com.evtatra.main.explore.request.NodeDetailsBean;

/**
 * The node details screen, the context to start the space screen from, and the details of the node
 * shown, whose space is entered.
 */
public final class NodeMoreHolder {
    public final NewNodeDetailsActivity activity;
    public final Context context;
    public final NodeDetailsBean details;

    public NodeMoreHolder(NewNodeDetailsActivity activity, Context context, NodeDetailsBean details) {
        this.activity = activity;
        this.context = context;
        this.details = details;
    }
}
