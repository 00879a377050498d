/*
 * Binds NodeLinkBean rows: the node name, an optional source space row, and a nested vertical list
 * of the node's links. Each bind builds a fresh NodeLinkSubAdapter and passes swipeEnabled on to
 * it. Taps inside the nested list either open the link or report a delete through listener.
 */
package com.evtatra.main.explore.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.NodeLinkBean
import app.jump.JumpHelper

class NodeLinkBaseAdapter(layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {
    var swipeEnabled = false
    var listener: LinkListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any other item type throws here.
        item as NodeLinkBean
        // Not recycled, so each row keeps its own nested adapter and visibility state.
        holder.setIsRecyclable(false)
        if (item.node != null) {
            holder.setGone(R.id.tv_link_node_name, false)
            holder.getView<TextView>(R.id.tv_link_node_name).text = item.node.nodeName
        } else {
            holder.setGone(R.id.tv_link_node_name, true)
        }
        if (item.space != null) {
            // Only the first link decides whether the source space row is shown, and only for
            // linkType 31; an empty link list hides the row.
            val linkItem = item.link?.firstOrNull()
            if (linkItem != null && linkItem.linkType == 31) {
                holder.setGone(R.id.ll_link_from, false)
                holder.getView<TextView>(R.id.tv_world_name).text = item.space.spaceName
            } else {
                holder.setGone(R.id.ll_link_from, true)
            }
        } else {
            holder.setGone(R.id.ll_link_from, true)
        }
        if (item.link.isNullOrEmpty()) {
            holder.setGone(R.id.rv_node_link_sub, true)
        } else {
            holder.setGone(R.id.rv_node_link_sub, false)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_node_link_sub)
            // A new adapter and layout manager are created on every bind, so click listeners are
            // set up again for each row.
            val adapter = NodeLinkSubAdapter(R.layout.item_node_link_sub)
            val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            adapter.canSwipe = swipeEnabled
            adapter.setList(item.link)
            // Only these two child views raise clicks. Any id other than the row view is treated
            // as delete.
            adapter.addChildClickViewIds(R.id.ll_node_link_sub, R.id.fl_right_delete)
            adapter.setOnItemChildClickListener { _, view, position ->
                val link = adapter.getItem(position) as NodeContentBean
                if (view.id == R.id.ll_node_link_sub) {
                    // Opens the tapped link of this node.
                    JumpHelper(view.context, -1, null).openLink(link.id, link.linkType, item.node?.id)
                } else {
                    // The delete slot asks the screen, which confirms before the link goes.
                    listener?.onDelete(link)
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns this adapter. Without one, delete taps do nothing.
     */
    interface LinkListener {
        fun onDelete(link: NodeContentBean)
    }
}
