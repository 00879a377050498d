package app.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evtatra.main.ui.main.MineFragment

/**
 * Mirror of the forward listener: shows the forward view again and rewinds the reverse view.
 */
class ReverseAnimListener(private val fragment: MineFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.reverseAnimView.visibility = View.GONE
        fragment.binding.forwardAnimView.visibility = View.VISIBLE
        fragment.binding.reverseAnimView.progress = 0f
    }
}
