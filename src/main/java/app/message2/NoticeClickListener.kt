/*
 * Forwards a click on a notice row to NoticeAdapter.onAction with action 2, the row's position and
 * its item.
 */
package app.message2

import android.view.View
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData

class NoticeClickListener(
    private val adapter: NoticeAdapter,
    private val position: Int,
    private val item: NoticeData,
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onAction(position, 2, item)
    }
}
