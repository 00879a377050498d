/*
 * Passes animator start and end events to an optional AnimationCallback, and on end detaches
 * itself from the ViewPropertyAnimator before cancelling it.
 */
package app.explore.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import callback.AnimationCallback;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final AnimationCallback endAction;


    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationCallback animationCallback = this.endAction;
        if (animationCallback != null) {
            animationCallback.start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps later animations started through the same
        // ViewPropertyAnimator from invoking this callback again.
        this.animator.setListener(null);
        AnimationCallback animationCallback = this.endAction;
        if (animationCallback != null) {
            animationCallback.end();
        }
        this.animator.cancel();
    }

    /**
     * Cancellation is ignored here, so the callback's end runs only from onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    public AnimationEndListener(AnimationCallback animationCallback, ViewPropertyAnimator viewPropertyAnimator) {
        this.endAction = animationCallback;
        this.animator = viewPropertyAnimator;
    }
}
