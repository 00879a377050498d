/*
 * Waits for the animation to end and then requests the comment's like info, so that
 * LikeCountCallback updates likeView only after the animation has played.
 */
package app.explore.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import app.explore.node.ExploreApi
import com.evtatra.main.explore.activity.CommentBottomDialog

class LikeAnimationEndListener(
    val dialog: CommentBottomDialog,
    val commentId: String,
    val likeView: TextView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        ExploreApi.instance.fetchLikeInfo(
            commentId, 14,
            LikeCountCallback(likeView, dialog)
        )
    }
}
