/*
 * Long-press handler for ToyFlowLayout tags: when the layout is editable, it shows delete icons
 * through the adapter, blocks adding and sets delete mode.
 */
package widget.tag

import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

class TagLongClickListener(val flowLayout: ToyFlowLayout) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        with(flowLayout) {
            if (editable) {
                // flowLayoutAdapter must already be set on an editable layout, or the !! throws.
                flowLayoutAdapter!!.showDelete(true)
                canAdd = false
                deleteMode = true
            }
        }
        return true
    }
}
