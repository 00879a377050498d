/*
 * Forwards a long press on a list item by calling d on the adapter's e member with the adapter,
 * view and the holder's current position. The press is reported as handled only when that call is
 * made.
 */
package app.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseQuickAdapter<*, *>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val listener = adapter.e
            if (listener != null) {
                listener.d(adapter, v, position)
                return true
            }
        }
        return false
    }
}
