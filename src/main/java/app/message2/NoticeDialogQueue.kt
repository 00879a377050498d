/*
 * Shows notice dialog fragments one at a time. onConfirm shows the fragment at index, and does
 * nothing while fragments is still null.
 */
package app.message2

import androidx.fragment.app.FragmentActivity
import com.evtatra.main.message.NoticeDialogFragment
import com.evtatra.main.message.bean.NoticeDialogBean

class NoticeDialogQueue(
    private val activity: FragmentActivity,
    val list: List<NoticeDialogBean>,
) {
    var fragments: ArrayList<NoticeDialogFragment>? = null
    var index: Int = 0

    fun onConfirm() {
        fragments?.let {
            it[index]?.show(activity.supportFragmentManager, "noticeDialog")
        }
    }
}
