/*
 * Passes each frame's animated value, with fixed start and end colors, to b on the given
 * BackgroundView; the animator must produce Float values.
 */
package background

import android.animation.ValueAnimator
import com.github.iielse.imageviewer.widgets.BackgroundView

class BackgroundAnimatorListener(val view: BackgroundView, val startColor: Int, val endColor: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.b(valueAnimator.animatedValue as Float, startColor, endColor)
    }
}
