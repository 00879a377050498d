/*
 * Fills the comment dialog with a loaded comment list. The count label is reset to zero first, so
 * an empty or missing result leaves it at zero while updateEmptyState takes over. Otherwise the
 * no-data view is hidden, the list is stored on the dialog and given to the adapter, and the count
 * shows the list size. On loads that are neither first loads nor reply-driven, it scrolls to the
 * comment whose id equals sourceTag.
 */
package app.explore.listener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.request.CommentListBean
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class CommentListCallback(
    val dialog: CommentBottomDialog,
    val isFirstLoad: Boolean,
    val isFromReply: Boolean
) : ResultCallbackWithData<CommentListBean> {

    override fun onFailure(code: Int, message: String?, data: CommentListBean?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(data: CommentListBean?) {
        dialog.commentCountView.text = dialog.getString(R.string.comment_count, 0)

        if (data == null || data.data == null || data.data!!.isEmpty()) {
            dialog.updateEmptyState()
            return
        }

        val noDataView = dialog.mLLNoData
        if (noDataView.visibility == View.VISIBLE) noDataView.visibility = View.GONE

        dialog.commentData = data
        dialog.mCommentAdapter.setList(data.data)
        dialog.commentCountView.text =
            dialog.getString(R.string.comment_count, data.data!!.size)

        if (!isFirstLoad && !isFromReply) {
            val sourceId = dialog.sourceTag
            if (!sourceId.isNullOrBlank()) {
                var position = -1
                // If several beans share the id, the last match wins. If none matches, position
                // stays -1 and no scroll happens.
                dialog.commentData!!.data!!.forEach { bean ->
                    if (bean.id == sourceId) {
                        position = dialog.mCommentAdapter.getItemPosition(bean)
                    }
                }
                if (position != -1) {
                    val layoutManager = dialog.mRvComment.layoutManager as LinearLayoutManager
                    dialog.mRvComment.scrollToPosition(position)
                    // An offset of 0 puts the item's top at the list's top edge, which
                    // scrollToPosition alone does not ensure.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }
}
