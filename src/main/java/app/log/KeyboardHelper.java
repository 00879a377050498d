/*
 * Static helpers that animate a view's properties with ObjectAnimator: fading in, swinging around
 * the Y axis, rotating and shaking sideways. fadeIn and flipY notify an AnimationCallback when
 * their animation ends. Each end listener added in flipY, rotate and shakeHorizontally cancels the
 * finished animator and removes its listeners.
 */
package app.log;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.util.ArrayList;

public final class KeyboardHelper {
    
    static {
        new ArrayList<>();
    }
    
    public static void fadeIn(final View view, final AnimationCallback callback) {
        // Fades alpha from 0 to 1 over 500 ms; a null callback is accepted because
        // CallbackAnimatorListener checks it.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0, 1});
        animator.setDuration(500).start();
        animator.addListener(new CallbackAnimatorListener(callback));
    }
    
    public static void flipY(final View view, final AnimationCallback callback) {
        // Held in a one-element array so the end listener can clear the reference; the keyframes
        // swing 45 degrees each way and return to 0 over 1500 ms.
        final ObjectAnimator[] holder = new ObjectAnimator[]{ObjectAnimator.ofFloat(view, "rotationY", 0f, 45f, 0f, -45f, 0)};
        holder[0].setDuration(1500).start();
        holder[0].addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                holder[0].cancel();
                holder[0] = null;
                // Unlike fadeIn, the callback is called without a null check here, so it must be
                // non-null.
                callback.callback();
                animation.cancel();
                animation.removeAllListeners();
            }
        });
    }
    
    public static ObjectAnimator rotate(final View view, final float... values) {
        final ObjectAnimator[] holder = new ObjectAnimator[]{ObjectAnimator.ofFloat(view, "rotation", values)};
        holder[0].setDuration(1500).start();
        holder[0].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                LogUtils.logDebugTagged(KeyboardHelper.class.getName(), "onAnimationEnd");
                if (holder[0] != null) {
                    holder[0].cancel();
                    holder[0] = null;
                }
                animation.cancel();
                animation.removeAllListeners();

                if (view != null) {
                    // After the keyframed rotation ends, the view is animated back to rotation 0.
                    view.animate().rotation(0f).start();
                }
            }
        });
        // holder still refers to the running animator here, since only the end listener clears it.
        return holder[0];
    }
    
    public static void shakeHorizontally(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0, 10, 10, 0});
        // CycleInterpolator(4) maps time through four sine cycles in 500 ms, so the offset swings
        // to both sides of rest.
        animator.setDuration(500).setInterpolator(new CycleInterpolator(4));
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.cancel();
                animation.removeAllListeners();
            }
        });
    }
    
    public interface AnimationCallback {
        void callback();
    }
    
}
