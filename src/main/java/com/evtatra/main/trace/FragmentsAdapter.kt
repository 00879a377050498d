package com.evtatra.main.trace

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemTraceFragmentsBinding
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.Utils
import app.upload.ImageUrlHelper
import app.util.AppUtils

/**
 * Horizontal strip of one trace's nodes; a click reports the adapter position to the listener and
 * opens the moment at that node.
 */
class FragmentsAdapter(
    context: Context, val instanceId: String, private val draft: Boolean, var onItemClickListener: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<NodeBean, FragmentsAdapter.VH>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemTraceFragmentsBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_trace_fragments, parent, false)
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh = (holder as VH)
        val item = getItem(position) ?: return
        // Named nodes are shortened through Utils.formatTitle with a limit of 9; empty names show
        // a fixed placeholder.
        vh.binding.titleText.text = if (item.nodeName.isNullOrEmpty()) "未命名" else Utils.formatTitle(
            item.nodeName, 9
        )
        // Nodes without a background get a random one, stripped of its leading slash
        if (item.background.isNullOrEmpty()) {
            // getRandomUrl is called twice, so the checked value and the stored value can differ;
            // a result without a leading slash leaves the background empty.
            if (Utils.getRandomUrl().startsWith("/")) {
                item.background = Utils.getRandomUrl().substring(1)
            }
        }
        // The stored background is joined to the image host before loading, hence the slash
        // stripping.
        Glide.with(context).load(AppUtils.concat(ImageUrlHelper.getKeyPrefix(), item.background.orEmpty())).into(vh.binding.icon)
        vh.itemView.setOnClickListener {
            // The position is captured at bind time, so it can be stale after items move without a
            // rebind.
            onItemClickListener(position)
            // The draft opens in the moment editor, a published moment in its detail at this node.
            val intent = Intent(context, if (draft) MomentActivity::class.java else TraceMomentActivity::class.java)
            context.startActivity(intent.putExtra("instanceId", instanceId).putExtra("position", position))
        }
    }

    class VH(val binding: ItemTraceFragmentsBinding) : RecyclerView.ViewHolder(binding.root)
}
