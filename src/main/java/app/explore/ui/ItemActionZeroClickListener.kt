/*
 * Click listener that forwards a click to the adapter's onItemClick with its bound position and
 * action 0.
 */
package app.explore.ui

import android.view.View
import com.evtatra.main.explore.adapter.RecyclerViewAdapter

class ItemActionZeroClickListener(
    private val adapter: RecyclerViewAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick(position, 0)
    }

}
