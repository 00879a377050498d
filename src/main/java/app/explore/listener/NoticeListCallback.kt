/*
 * Builds a queue of notice dialogs from a loaded list and starts it. Each notice gets a
 * NoticeDialogFragment with themeText as its title, contentText as its message and a dismiss
 * listener bound to the queue. Fragments are added in list order. A null or empty list, or a
 * failure, does nothing.
 */
package app.explore.listener

import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.message.NoticeDialogFragment
import com.evtatra.main.message.bean.NoticeDialogBean
import app.http.ResultListener
import app.log.LogUtils
import app.message2.NoticeDialogDismissListener
import app.message2.NoticeDialogQueue

class NoticeListCallback(val activity: HomeExploreMoreActivity) :
    ResultListener<List<NoticeDialogBean>> {

    override fun succeed(data: List<NoticeDialogBean>?) {
        @Suppress("UNCHECKED_CAST")
        val notices = data
        if (notices != null && notices.isNotEmpty()) {
            val queue = NoticeDialogQueue(activity, notices)
            // The fragments list is created fresh before the loop, so it ends up holding exactly
            // one fragment per notice, at the same index.
            queue.fragments = ArrayList()
            val total = queue.list.size
            for (i in 0 until total) {
                LogUtils.debug("noticeDialog index:$i")
                val title = queue.list[i].themeText
                val message = queue.list[i].contentText
                val dismissListener = NoticeDialogDismissListener(queue)
                val dialog = NoticeDialogFragment()
                dialog.onConfirmListener = dismissListener
                dialog.messageString = message
                dialog.titleString = title
                queue.fragments!!.add(dialog)
            }
            // onConfirm is called once, and only after every fragment has been built and added.
            queue.onConfirm()
        }
    }

    override fun failed(message: String) {
    }
}
