package explore.guide

import android.animation.ValueAnimator
import com.evtatra.main.explore.widget.SlideContentLayout1

// Moves the layout with the animated value; when requested, notifies the dismiss callback once, on the last frame.
class IntroAnimationUpdater(private val layout: SlideContentLayout1, private val offset: Float, private val dismissOnEnd: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be a Float, or the cast throws; offset moves the whole range, so
        // value 0 with offset 100 puts the layout at y = 100.
        layout.y = animation.animatedValue as Float + offset
        layout.requestLayout()
        // When set, the dismiss callback runs once the layout has reached its end.
        if (dismissOnEnd && animation.animatedFraction == 1f) {
            layout.dismissCallback?.onDismiss()
        }
    }
}
