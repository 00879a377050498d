/*
 * Routes a click to one of four handlers, chosen by the action code given at construction, and
 * runs them against the target, position and data captured then. Each branch casts target and data
 * to the types it expects, so a caller must pair the action with matching objects or the cast
 * throws ClassCastException. Action 0 forwards a delete click, 1 drops a notice row and reports
 * it, 2 hands a search result to its adapter, and any other code removes a tag and resets the flow
 * layout once it is empty.
 */
package app.clicks

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.model.TagChangedEvent
import widget.tag.TagAdapter
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.NewConnectionSearchAdapter
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

/**
 * position is fixed when the listener is built, so it indexes the list as it stood at bind time.
 */
class DispatchClickListener(
    
    private val target: Any,
    private val position: Int,
    private val data: Any,
    private val action: Int
): View.OnClickListener {
    // action selects which of the captured click handlers runs
    override fun onClick(view: View?) {
        when(action){
            0->{
                val adapter = target as MomentFragmentWithFooterAdapter
                val index = position
                val holder = data as MomentFragmentWithFooterAdapter.ContentViewHolder
                // A tap counts as a delete only while the adapter is in edit mode; otherwise
                // nothing happens.
                if (adapter.editMode) {
                    if (adapter.itemEventListener != null) {
                        adapter.itemEventListener?.onDeleteClick(index, holder.deleteView)
                    }
                }
            }
            1->{
                val adapter = target as FriendsNoticeAdapter
                val index = position
                val bean = data as FriendsBean
                // The row is removed before the listener hears of it, and the whole list is
                // redrawn.
                adapter.items.removeAt(index)
                adapter.notifyDataSetChanged()
                if (adapter.listener != null)
                    adapter.listener!!.onNoticeClick(bean)
            }
            2->{
                val adapter = target as NewConnectionSearchAdapter
                val index = position
                val bean = data as SearchLinkBean
                adapter.action(index, bean)
            }
            else-> {
                // Every action other than 0, 1 and 2 lands here, so this is the default path.
                val tagAdapter = target as TagAdapter
                val index = position
                val layout = data as ToyFlowLayout
                tagAdapter.datas.removeAt(index)
                tagAdapter.notifyDataChanged()
                // When the layout's adapter has no tags left, delete mode ends on both layout and
                // adapter, adding is enabled again and onAddClick fires; flowLayoutAdapter must be
                // non-null.
                if (layout.flowLayoutAdapter!!.datas.isEmpty()) {
                    layout.deleteMode = false
                    layout.canAdd = true
                    layout.flowLayoutAdapter!!.deleteMode = false
                    if (layout.tagItemClickListener != null) {
                        layout.tagItemClickListener!!.onAddClick()
                    }
                }
                // The event is posted on every removal, whether or not the list became empty.
                EventBus.getDefault().post(TagChangedEvent())
            }
        }
    }
}
