/*
 * When the attached animation ends, NewExploreDetailsActivity.afterAnimation is run for the
 * activity held in the saved animation state.
 */
package com.evtatra.main.explore.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NewExploreDetailsAnimEndListener extends AnimatorListenerAdapter{

    public final ExploreAnimState animState;

    public NewExploreDetailsAnimEndListener(ExploreAnimState animState) {
        this.animState = animState;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NewExploreDetailsActivity.afterAnimation(animState.activity);
    }
}
