/*
 * Handles a request that returns a CommentBean. Failures toast their message. Success closes the
 * edit dialog and then calls its postCallback.onDone(). The returned bean itself is never read.
 */
package app.explore.listener

import com.evtatra.main.explore.activity.CommentBottomEditDialog
import com.evtatra.main.explore.request.CommentBean
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class CommentEditCallback(
    val dialog: CommentBottomEditDialog
) : ResultCallbackWithData<CommentBean> {

    override fun onFailure(code: Int, message: String?, data: CommentBean?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(data: CommentBean?) {
        dialog.dismiss()
        dialog.postCallback.onDone()
    }
}
