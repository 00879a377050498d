/*
 * Runs when the light-to-dark animation ends: it hides that view, shows the dark-to-light view and
 * rewinds the finished one to progress 0 so it can play again.
 */
package app.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evtatra.main.ui.main.MineFragment

class ReverseAnimListener(private val fragment: MineFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding!!.themeLight2DarkView.visibility = View.GONE
        fragment.binding!!.themeDark2LightView.visibility = View.VISIBLE
        fragment.binding!!.themeLight2DarkView.progress = 0f
    }
}
