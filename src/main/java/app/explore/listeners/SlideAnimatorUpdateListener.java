/*
 * Moves a SlideContentLayout vertically on each animation frame and reports the new Y to its
 * scroll interceptor. Once the animation reaches its final value, it also signals an intercept
 * check.
 */
package app.explore.listeners;

import android.animation.ValueAnimator;

import com.evtatra.main.explore.SlideContentLayout;

import app.scroll.ExploreDetailsView;

public final class SlideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean fromTop;
    public final float endY;
    public final boolean isIntercept;
    public final SlideContentLayout layout;
    public final float startY;

    public SlideAnimatorUpdateListener( SlideContentLayout slideContentLayout,  float startY, boolean fromTop, float endY, boolean isIntercept) {
        this.layout = slideContentLayout;
        this.startY = startY;
        this.fromTop = fromTop;
        this.endY = endY;
        this.isIntercept = isIntercept;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SlideContentLayout layout = this.layout;
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // The animated value is an offset from startY: for example, startY 300 and a value of -120
        // put the layout at Y 180.
        layout.setY(this.startY + animatedValue);
        ExploreDetailsView detailsView = layout.scrollInterceptor;
        if (detailsView != null) {
            detailsView.onScrollY(layout.getY(), this.fromTop);
        }
        // The exact comparison means endY must be the animator's final value, not an absolute
        // position, for the intercept check to run.
        if (animatedValue == this.endY) {
            ExploreDetailsView endView = layout.scrollInterceptor;
            if (endView != null) {
                if (this.isIntercept) {
                    endView.checkIfIntercept(101, layout.getY());
                } else {
                    endView.checkIfIntercept(201, layout.getY());
                }
            }
        }
        layout.requestLayout();
    }
}
