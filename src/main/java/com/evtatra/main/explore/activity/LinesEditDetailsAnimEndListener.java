/*
 * Once the attached animation ends, the saved activity and bean are handed to
 * LinesEditDetailsActivity.callGetLikeByDomain to run the follow-up request.
 */
package com.evtatra.main.explore.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LinesEditDetailsAnimEndListener extends AnimatorListenerAdapter{
    public final AnimEndState animState;

    public LinesEditDetailsAnimEndListener(AnimEndState animState) {
        super();
        this.animState = animState;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LinesEditDetailsActivity.callGetLikeByDomain(animState.activity, animState.bean);
    }
}
