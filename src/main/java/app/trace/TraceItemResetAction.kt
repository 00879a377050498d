/*
 * A function object that ignores its Int argument, clears the captured bean's delete flag, then
 * redraws the row at its stored position.
 */
package app.trace

import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceAdapter

class TraceItemResetAction(private val bean: DataBean, private val adapter: TraceAdapter, private val position: Int) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        bean.delete = false
        adapter.notifyItemChanged(position)
    }
}
