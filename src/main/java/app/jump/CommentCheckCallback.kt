/*
 * Checks the result of a comment-state request and acts on it. If the comment is not deleted and
 * not hidden, it opens NewNodeDetailsActivity with the node and comment ids. If the comment is
 * hidden or deleted, it shows a toast, and it toasts the server message on failure. jumper.context
 * must be an Activity for these casts.
 */
package app.jump

import android.app.Activity
import android.content.Intent
import app.http.ResultCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.message.bean.CheckCommentBean

class CommentCheckCallback(
  // JumpHelper instance.
  private val jumper: JumpHelper,
  private val nodeId: String,
  private val commentId: String
) : ResultCallback<CheckCommentBean> {
  
  override fun succeed(o: CheckCommentBean?) {
    val checkCommentBean = o as CheckCommentBean?
    if (checkCommentBean != null && checkCommentBean.deleteState != 1) {
      //评论没有被删除
      //评论是否被屏蔽
      if (checkCommentBean.hiddenState == 1) {
        //是！屏蔽
        ToastUtils.showToastOnMainThread(
          jumper.context as Activity,
          (jumper.context as Activity).resources
            .getString(R.string.message_comment_hidden)
        )
      } else {
        //要跳转到评论页面
        val intent = Intent()
        intent.setClass(jumper.context, NewNodeDetailsActivity::class.java)
        // These extra keys must match the keys that NewNodeDetailsActivity reads.
        intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
        intent.putExtra("INTENT_EXTRA_COMMENT_ID", commentId)
        jumper.context.startActivity(intent)
      }
    } else {
      ToastUtils.showToastOnMainThread(
        jumper.context as Activity,
        (jumper.context as Activity).resources
          .getString(R.string.message_comment_deleted)
      )
    }
  }
  
  /**
   * The server message is shown as given.
   */
  override fun onFailure(code: Int, message: String) {
    ToastUtils.showToastOnMainThread(
      jumper.context as Activity,
      message
    )
  }
}
