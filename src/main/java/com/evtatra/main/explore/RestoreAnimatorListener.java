/*
 * Forwards the start and end of one restore run of a ViewPropertyAnimator to an optional
 * AnimationCallback, for animateToOriginalLayout. As in ExpandAnimatorListener, the end handler
 * clears the listener from the view's reused animator before calling onEnd, so later animations on
 * that view don't report here; cancel is not forwarded.
 */
package com.evtatra.main.explore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import callback.AnimationCallback;

public final class RestoreAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationCallback callback;
    public final ViewPropertyAnimator viewAnimator;

    public RestoreAnimatorListener(AnimationCallback callback, ViewPropertyAnimator viewAnimator) {
        this.callback = callback;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (callback != null)
            callback.start();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);

        if (callback != null)
            callback.onEnd();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }
}
