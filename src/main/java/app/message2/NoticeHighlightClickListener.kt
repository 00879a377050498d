/*
 * Forwards a click to NoticeAdapter.onAction with action 1 only when the notice's isHighlight is
 * non-zero. Clicks on other notices do nothing.
 */
package app.message2

import android.view.View
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData

class NoticeHighlightClickListener(
    private val item: NoticeData,
    private val adapter: NoticeAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (item.isHighlight != 0) {
            adapter.onAction(position, 1, item)
        }
    }
}
