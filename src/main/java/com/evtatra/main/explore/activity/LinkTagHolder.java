/*
 * Immutable wrapper with one final field set only by the constructor, handed to the link screen's
 * tag-deletion handling.
 */
package com.evtatra.main.explore.activity;

/**
 * The link details screen whose tag is being deleted.
 */
public final class LinkTagHolder {
    public final NewLinkDetailsActivity activity;

    public LinkTagHolder(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }
}
