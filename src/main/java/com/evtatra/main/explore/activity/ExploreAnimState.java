/*
 * Immutable wrapper handed to the entry-fade end listener built in
 * NewExploreDetailsActivity.onInit; its one final field is set only by the constructor.
 */
package com.evtatra.main.explore.activity;

/**
 * The explore details screen that goes on with its setup once its entry animation has ended.
 */
public final class ExploreAnimState {
    public final NewExploreDetailsActivity activity;

    public ExploreAnimState(NewExploreDetailsActivity activity) {
        this.activity = activity;
    }
}
