/*
 * After a successful delete, notifies the dialog's sumListener, reloads the comments with
 * loadComments(false, true) and toasts the delete_success string. On failure it only toasts the
 * server message, when there is one.
 */
package app.explore.listener

import com.evtatra.main.R
import com.evtatra.main.explore.activity.CommentBottomDialog
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class DeleteCommentCallback(
    val dialog: CommentBottomDialog
) : ResultCallbackWithData<String> {

    override fun onFailure(errorCode: Int, message: String?, bean: String?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(bean: String?) {
        dialog.sumListener.onSum()
        dialog.loadComments(false, true)
        ToastUtils.showToastOnMainThread(
            dialog.mActivity,
            dialog.getString(R.string.delete_success)
        )
    }
}
