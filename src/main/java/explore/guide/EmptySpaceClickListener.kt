/*
 * Any item click schedules message 1 on the empty-space view's handler for delivery after one
 * second, leaving its handling to that handler.
 */
package explore.guide

import android.view.View
import com.evtatra.main.explore.adapter.RecyclerViewAdapter
import com.evtatra.main.explore.widget.EmptySpaceView

class EmptySpaceClickListener(private val emptySpaceView: EmptySpaceView) : RecyclerViewAdapter.ItemClickListener {
    override fun onClick(view: View) {
        emptySpaceView.messageHandler.sendEmptyMessageDelayed(1, 1000L)
    }
}
