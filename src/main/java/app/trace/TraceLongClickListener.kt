/*
 * A long press marks only the item at the stored position for deletion and clears the flag on
 * every other item. It then refreshes the whole list.
 */
package app.trace

import android.view.View
import com.evtatra.main.trace.TraceAdapter

class TraceLongClickListener(private val adapter: TraceAdapter,
                             private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // only the long-pressed item shows its delete state
        for ((index, bean) in adapter.items.withIndex()) {
            bean.delete = index == position
        }
        adapter.notifyDataSetChanged()
        // Returning true consumes the long press.
        return true
    }
}
