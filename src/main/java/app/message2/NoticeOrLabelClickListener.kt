/*
 * Handles clicks for two receivers chosen by type. A type of 0 treats the receiver as a
 * NoticeAdapter: it sends action 4, sets readType to 1 and redraws the row. Any other value treats
 * it as a ToyFlowLayout2: it reports the label's id for removal and turns delete mode off.
 */
package app.message2

import android.view.View
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class NoticeOrLabelClickListener(
    private val receiver: Any,
    private val position: Int,
    private val item: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (receiver as NoticeAdapter)
                    .onAction(position, 4, item as NoticeData)
                // This is set after onAction, so onAction still sees the notice's previous
                // readType.
                item.readType = 1
                receiver.notifyItemChanged(position)
            }
            else -> {
                val label = item as ToyFlowLayout2.ToyLabelBean
                with(receiver as ToyFlowLayout2) {
                    if (tagItemClickListener != null) {
                        tagItemClickListener!!.onLabelRemove(label.id)
                    }
                    tag = null
                    deleteMode = false
                }
            }
        }
    }
}
