/*
 * Lists the recent keywords in a RecyclerView. The multi-search activity replaces them through
 * setData when it loads the history and after each save. Each row's listener is built around this
 * adapter, and onItemClick hands the position and keyword to itemAction.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message2.AdapterClickListener
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.databinding.ItemHistoryBinding

/**
 * The recent searches of the multi-search screen; a tapped keyword goes to itemAction with its
 * position.
 */
class RecentlySearchAdapter(context: Context, private val itemAction: (Int, String) -> Unit) :
    BaseRecyclerViewAdapter<String, RecentlySearchAdapter.VH>(context) {

    /**
     * Replaces the shown keywords with data.
     */
    fun setData(data: ArrayList<String>) {
        setItems(data)
    }

    fun onItemClick(position: Int, keyword: String) {
        itemAction(position, keyword)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.binding.textView.text = item
        // The listener is built on every bind, so it carries the row's current position and
        // keyword.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, item, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class VH(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
