/*
 * Reacts to a request result: a failure message, if present, is shown as a toast. Success plays
 * the Lottie animation and then attaches a LikeAnimationEndListener, which reloads like info for
 * commentId into likeView when the animation ends.
 */
package app.explore.listener

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.explore.activity.CommentBottomDialog
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class AnimationLoadCallback(
    val animView: LottieAnimationView,
    val dialog: CommentBottomDialog,
    val commentId: String,
    val likeView: TextView
) : ResultCallbackWithData<String> {

    override fun onFailure(code: Int, message: String?, data: String?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(data: String?) {
        animView.playAnimation()
        animView.addAnimatorListener(LikeAnimationEndListener(dialog, commentId, likeView))
    }
}
