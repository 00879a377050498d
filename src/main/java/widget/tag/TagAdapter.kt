/*
 * Binds plain string tags into a ToyFlowLayout: each item shows its sanitized text on the shared
 * tag background. Its close icon is visible only when the item is selected and the sanitized text
 * is non-empty. The close icon dispatches with this adapter and the item position, while the long
 * press and the tap are attached to the text view. The long press goes through
 * TagLongClickListener, which switches the whole layout into delete mode.
 */
package widget.tag

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cast.media.KeywordSanitizer
import app.clicks.DispatchClickListener
import app.clicks.ListActionClickListener
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter.FlowLayoutViewHolder
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

class TagAdapter(val flowLayout: ToyFlowLayout, data: MutableList<String>) :
    FlowLayoutAdapter<String>(data) {

    override fun convert(
        holder: FlowLayoutViewHolder, position: Int, item: String, selected: Boolean
    ) {
        val item1 = KeywordSanitizer.sanitize(item)
        if (!TextUtils.isEmpty(item1)) {
            (holder.getView(R.id.et) as TextView).text = item1
        }
        ToyFlowLayout.applyTagBackground(flowLayout, holder)
        // Empty sanitized text hides the close icon even for a selected item, so only tags with
        // visible text can be deleted from the icon.
        if (!TextUtils.isEmpty(item1)) {
            if (selected) {
                holder.getView(R.id.closeView).visibility = View.VISIBLE
            } else {
                holder.hideView(R.id.closeView)
            }
        } else {
            holder.hideView(R.id.closeView)
        }
        val closeView = holder.getView(R.id.closeView) as ImageView
        closeView.setOnClickListener(
            DispatchClickListener(
                this,
                position,
                flowLayout,
                3
            )
        )
        // The long-press and tap listeners both sit on the text view, and the tap listener
        // receives the sanitized text rather than the raw item.
        holder.getView(R.id.et)
            .setOnLongClickListener(TagLongClickListener(flowLayout))
        //点击事件
        holder.getView(R.id.et)
            .setOnClickListener(
                ListActionClickListener(
                    flowLayout,
                    item1, 5
                )
            )
    }

    override fun getLayoutId(item: String): Int {
        return R.layout.item_tag_layout
    }

}
