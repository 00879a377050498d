/*
 * Immutable wrapper with one final field set only by the constructor, handed to the node screen's
 * tag-deletion handling.
 */
package com.evtatra.main.explore.activity;

/**
 * The node details screen whose tag is being deleted.
 */
public final class NodeTagHolder {
    public final NewNodeDetailsActivity activity;

    public NodeTagHolder(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }
}
