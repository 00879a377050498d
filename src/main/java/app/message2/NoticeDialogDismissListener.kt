/*
 * Advances a NoticeDialogQueue on confirm. It dismisses the current fragment, moves index on, and
 * shows the next fragment while any entries of list remain.
 */
package app.message2

import com.evtatra.main.message.NoticeDialogFragment

class NoticeDialogDismissListener(
    private val queue: NoticeDialogQueue,
) : NoticeDialogFragment.OnConfirmListener {

    override fun onConfirm() {
        queue.fragments!![queue.index].dismissAllowingStateLoss()
        queue.index = queue.index + 1
        if (queue.index < queue.list.size) {
            queue.onConfirm()
        }
    }
}
