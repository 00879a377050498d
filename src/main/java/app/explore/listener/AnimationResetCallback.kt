/*
 * Rewinds rather than plays. On success it sets the Lottie animation back to progress 0 and at
 * once requests fresh like info for commentId, with LikeCountCallback writing the result into
 * likeView. On failure it only toasts the message, if there is one.
 */
package app.explore.listener

import android.widget.TextView
import app.explore.node.ExploreApi
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.explore.activity.CommentBottomDialog
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class AnimationResetCallback(
    val animView: LottieAnimationView,
    val dialog: CommentBottomDialog,
    val commentId: String,
    val likeView: TextView
) : ResultCallbackWithData<String> {

    override fun onFailure(code: Int, message: String?, data: String?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(data: String?) {
        animView.setProgress(0f)
        ExploreApi.instance.fetchLikeInfo(
            commentId, 14,
            LikeCountCallback(likeView, dialog)
        )
    }
}
