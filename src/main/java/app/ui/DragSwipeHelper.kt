/*
 * Attaches drag and swipe handling to a BaseQuickAdapter: the ItemTouchHelper's callback is given
 * this helper, which checks positions against the adapter's data.
 */
package app.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import java.util.Objects

class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) {
    var itemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragAndSwipeCallback(this))
    fun isValidPosition(i: Int): Boolean = i >= 0 && i < adapter.data.size
    /**
     * Returns the holder's adapter position unchanged. A holder with no position yields -1, which
     * isValidPosition rejects.
     */
    fun getViewHolderPosition(viewHolder: RecyclerView.ViewHolder): Int {
        val adapterPosition = viewHolder.adapterPosition
        Objects.requireNonNull(adapter)
        return adapterPosition + 0
    }
}
