/*
 * Forwards a click on a message row to MessageAdapter.onAction with action 1, the row's position
 * and its item.
 */
package app.message2

import android.view.View
import com.evtatra.main.message.MessageAdapter
import com.evtatra.main.message.bean.MessageData

class MessageItemClickListener(
    private val adapter: MessageAdapter,
    private val position: Int,
    private val item: MessageData,
) : View.OnClickListener {

    override fun onClick(view: View) =
        adapter.onAction(position, 1, item)
}
