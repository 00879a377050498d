/*
 * Long-press handler for ToyFlowLayout2 items: when the layout is editable, it reveals this
 * holder's close icon and marks the layout as being in delete mode.
 */
package widget.tag

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter.FlowLayoutViewHolder
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class TagItemLongClickListener(
    val flowLayout: ToyFlowLayout2,
    val holder: FlowLayoutViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        with(flowLayout) {
            if (editable) {
                holder.showView(R.id.closeView)
                deleteMode = true
                tag = "deleteView"
            }
        }
        // The press is always consumed, editable or not, so no click is delivered after the long
        // press.
        return true
    }
}
