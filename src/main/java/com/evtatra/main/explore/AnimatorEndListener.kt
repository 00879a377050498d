/*
 * Links a view's property animation to an optional AnimationCallback, passing on start and end,
 * and detaches itself and cancels the animator once the animation ends.
 */
package com.evtatra.main.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import callback.AnimationCallback

class AnimatorEndListener(private val callback: AnimationCallback?, private val animator: ViewPropertyAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (callback != null) {
            callback.start()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The view's animator keeps its listener across later animate() calls, so it is cleared
        // before the callback runs.
        animator.setListener(null)

        if (callback != null) {
            callback.end()
        }
        animator.cancel()
    }

    override fun onAnimationCancel(animation: Animator) {

    }
}
