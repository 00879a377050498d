/*
 * Immutable wrapper for the screen, handed to the element-details callback that onHeaderClick
 * starts; its one final field is set only by the constructor.
 */
package com.evtatra.main.explore.activity;

/**
 * The explore details screen whose node's space is entered once the element check succeeds.
 */
public final class ExploreMoreHolder {
    public final NewExploreDetailsActivity activity;

    public ExploreMoreHolder(NewExploreDetailsActivity activity) {
        this.activity = activity;
    }
}
