/*
 * Animation listener whose start and repeat callbacks are final no-ops, so subclasses implement
 * only onAnimationEnd.
 */
package guide;

import android.view.animation.Animation;

public abstract class BlankAnimationListener implements Animation.AnimationListener {
    
    @Override
    public final void onAnimationStart(Animation animation) {
    }
    
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
    
}
