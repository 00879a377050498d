/*
 * Cleans up once the newbie guide is removed. It stores NEWBIE_GUIDE_SHOWN as true, then resets,
 * stops and hides the pull-up animation held in activity.lottieView if it is visible. Finally it
 * clears the given view's background.
 */
package app.moment

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.ui.moment.MomentActivity
import guide.GuideCallback
import app.util3.KvStore

/**
 * 新手引导回调：引导关闭后记录已展示，停止并隐藏上拉动画，背景设为透明。
 */
class NewbieGuideCallback(
    private val activity: MomentActivity,
    private val currentView: View
) : GuideCallback {
    override fun onShown() {

    }

    override fun onRemoved() {
        KvStore.put(
            "NEWBIE_GUIDE_SHOWN",
            true
        )
        // A hidden animation is left as it is.
        if (activity.lottieView.visibility == View.VISIBLE) {
            activity.lottieView.progress = 0f
            activity.lottieView.cancelAnimation()
            activity.lottieView.visibility = View.GONE
        }
        currentView.setBackgroundColor(
            activity.resources.getColor(R.color.color_transparent, null)
        )
    }

}
