/*
 * Serves MomentActivity in two roles chosen by mode. As a Consumer2, mode 0 gives the first edit
 * text focus and opens the soft keyboard. Any other mode reads the argument as a camera-permission
 * result: it opens CameraxActivity and pauses MusicManager when granted, and shows a toast
 * otherwise. As a guide layout listener it picks the Chinese or English pull-up Lottie animation,
 * stores it in activity.lottieView, pins it above the navigation bar and plays it.
 * NewbieGuideCallback later stops and hides that same view.
 */
package app.moment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import guide.GuideLayoutListener
import app.log.ToastUtils
import app.util3.KvStore
import functional.Consumer2

/**
 * MomentActivity 的回调，按 mode 区分：
 *   mode 0 — 让首个输入框获得焦点并弹出软键盘
 *   其他 — 相机权限回调，granted 则启动 CameraxActivity
 * 另外在引导页布局加载后，按语言显示对应的上拉动画。
 */
class GuideAndCameraListener(
    private val activity: MomentActivity,
    private val mode: Int
) : Consumer2<Any?>, GuideLayoutListener {
    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a Long, or this cast throws.
                val l = o as Long
                val editText = activity.binding!!.firstEditText
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText, true, true)
                inputManager.showSoftInput(editText, 2)
            }

            else -> {
                // Here the argument must be a non-null Boolean; null fails at the !! check below.
                val feedback = o as Boolean?
                if (feedback!!) {
                    val navigate = Intent(activity, CameraxActivity::class.java)
                    activity.startActivity(navigate)
                    // Background music is paused only after the camera screen has been launched,
                    // never on denial.
                    MusicManager.getInstance().pause()
                } else {
                    ToastUtils.showToastOnMainThread(
                        activity,
                        activity.resources.getString(R.string.camera_permissions_toast)
                    )
                }
            }
        }
    }

    override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller?) {
        // Any stored value other than exactly "zh" selects the English animation.
        val isChinese = "zh" == KvStore.getString("KEY_LANGUAGE")// 当前为中文语言环境
        if (isChinese) {
            activity.lottieView =
                view.findViewById<LottieAnimationView>(R.id.lav_footer_pull_up_zh)!!
            activity.lottieView.visibility = View.VISIBLE
            view.findViewById<LottieAnimationView>(R.id.lav_footer_pull_up_en)!!.visibility =
                View.GONE
        } else {
            activity.lottieView =
                view.findViewById<LottieAnimationView>(R.id.lav_footer_pull_up_en)!!
            activity.lottieView.visibility = View.VISIBLE
            view.findViewById<LottieAnimationView>(R.id.lav_footer_pull_up_zh)!!.visibility =
                View.GONE
        }
        // Wrap-content params with ALIGN_PARENT_BOTTOM and a bottom margin equal to the system
        // navigation bar height keep the animation just above that bar.
        val relativeLayout = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //放在底部
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        val resources = activity.resources
        val mBottomHeight = resources.getDimensionPixelSize(
            resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
        )
        relativeLayout.bottomMargin = mBottomHeight
        activity.lottieView.layoutParams = relativeLayout
        activity.lottieView.playAnimation()
    }

}
