/*
 * Click listener shared by two adapters: clickType 0 opens a multi-search screen for the tag at
 * the position, and any other value reports a message click and marks that message read.
 */
package app.explore.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter
import com.evtatra.main.message.MessageAdapter
import com.evtatra.main.message.bean.MessageData
import com.evtatra.main.search.activity.NewMultiSearchActivity

class ItemClickListener2(
    private val adapter: RecyclerView.Adapter<*>,
    private val payload: Any,
    private val position: Int,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0 -> {
                // The casts assume the adapter and payload match clickType; a mismatch throws
                // ClassCastException.
                val pAdapter = adapter as DialogExploreTagAdapter
                val viewHolder = payload as DialogExploreTagAdapter.ViewHolder
                NewMultiSearchActivity.launch(viewHolder.itemView.context, pAdapter.label, pAdapter.labels[position])
            }

            else -> {
                val pAdapter = adapter as MessageAdapter
                val message = payload as MessageData
                // The comment status comes from the message only when interactionType is 1;
                // otherwise 0 is stored and passed.
                pAdapter.commentStatus = if(message.interactionType == 1) message.commentStatus else 0
                pAdapter.onItemClick(position, pAdapter.commentStatus, message)
                // The message is marked read after the adapter's handler runs, then the row is
                // rebound so the change shows.
                pAdapter.messages[position].readType = 1
                pAdapter.notifyItemChanged(position)
            }
        }
    }

}
