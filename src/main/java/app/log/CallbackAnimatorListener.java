/*
 * Animator listener that runs a KeyboardHelper.AnimationCallback when the animation ends, leaving
 * all other events to the adapter's empty defaults.
 */
package app.log;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CallbackAnimatorListener extends AnimatorListenerAdapter {
    public final KeyboardHelper.AnimationCallback callback;
    
    public CallbackAnimatorListener(KeyboardHelper.AnimationCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        // A null callback is allowed and just skips the notification.
        if (this.callback != null) {
            this.callback.callback();
        }
    }
}
