/*
 * Binds ToyLabelBean tags into a ToyFlowLayout2: each item shows its sanitized label name on the
 * shared tag background, with a close icon visible only while the item is selected. The close
 * icon, the long press and the tap each go to a listener bound to the flow layout. The long press
 * goes through TagItemLongClickListener, which turns on delete mode and reveals this holder's
 * close icon.
 */
package widget.tag

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners2.LinkLikeClickListener
import app.cast.media.KeywordSanitizer
import app.message2.NoticeOrLabelClickListener
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter.FlowLayoutViewHolder
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2.ToyLabelBean

class LabelAdapter(
    val flowLayout: ToyFlowLayout2, data: MutableList<ToyLabelBean>
) : FlowLayoutAdapter<ToyLabelBean>(data) {

    override fun convert(
        holder: FlowLayoutViewHolder, position: Int, item: ToyLabelBean, selected: Boolean
    ) {
        val item1 = KeywordSanitizer.sanitize(item.labelName)
        // When sanitizing yields empty text, the text view keeps whatever text it already had.
        if (!TextUtils.isEmpty(item1)) {
            (holder.getView(R.id.et) as TextView).text = item1
        }
        ToyFlowLayout2.applyTagBackground(flowLayout, holder)
        // deleteMode on the shared layout is overwritten by every item that is bound, so after a
        // pass it reflects the last one: binding a selected item and then an unselected one leaves
        // it false.
        flowLayout.deleteMode = if (selected) {
            holder.showView(R.id.closeView)
            true
        } else {
            holder.hideView(R.id.closeView)
            false
        }
        // Listeners are set again on every bind, replacing earlier ones, so the position and item
        // they capture match the current bind.
        val closeView = holder.getView(R.id.closeView) as ImageView
        closeView.setOnClickListener(
            NoticeOrLabelClickListener(
                flowLayout,
                position,
                item,
                1
            )
        )
        // The long press is attached to the whole item layout rather than to the text view.
        holder.getView(R.id.item_layout)
            .setOnLongClickListener(TagItemLongClickListener(flowLayout, holder))

        //点击事件
        (holder.getView(R.id.item_layout) as ConstraintLayout)
            .setOnClickListener(
                LinkLikeClickListener(
                    flowLayout,
                    item, 5
                )
            )
    }

    override fun getLayoutId(item: ToyLabelBean): Int {
        return R.layout.item_tag_layout
    }
}
