/*
 * Runs when the dark-to-light animation ends: it hides that view, shows the light-to-dark view and
 * rewinds the finished one to progress 0 so it can play again.
 */
package app.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evtatra.main.ui.main.MineFragment

class ForwardAnimListener(private val fragment: MineFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding!!.themeDark2LightView.visibility = View.GONE
        fragment.binding!!.themeLight2DarkView.visibility = View.VISIBLE
        fragment.binding!!.themeDark2LightView.progress = 0f
    }
}
