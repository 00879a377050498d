/*
 * Sends a row click to one of three adapter types chosen by type. A type of 0 calls
 * NoticeAdapter.onAction with action 3, 1 calls NewFragmentSearchAdapter.itemAction, and any other
 * value calls RecentlySearchAdapter.onItemClick with a String item.
 */
package app.message2

import android.view.View
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.search.activity.NewFragmentSearchAdapter
import com.evtatra.main.search.activity.RecentlySearchAdapter

class AdapterClickListener(
    private val receiver: BaseRecyclerViewAdapter<*, *>,
    private val position: Int,
    private val item: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The receiver and item casts must match type, otherwise the click throws
        // ClassCastException.
        when (type) {
            0 -> (receiver as NoticeAdapter)
                .onAction(position, 3, item as NoticeData)
            1 -> (receiver as NewFragmentSearchAdapter).itemAction(position, item as SearchNodeBean)
            else -> (receiver as RecentlySearchAdapter).onItemClick(position, item as String)
        }
    }
}
