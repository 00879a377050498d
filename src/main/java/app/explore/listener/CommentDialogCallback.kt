/*
 * When the callback is done, it notifies the dialog's sumListener and then calls
 * loadComments(true, false) to fetch the list again.
 */
package app.explore.listener

import com.evtatra.main.explore.activity.CommentBottomDialog

class CommentDialogCallback(
    val dialog: CommentBottomDialog
) : CommentBottomDialog.CommentCallback {

    override fun onDone() {
        dialog.sumListener.onSum()
        dialog.loadComments(true, false)
    }
}
