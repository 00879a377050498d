/*
 * Shows search results as rows whose title is the node name, with the current keyword highlighted
 * by Utils.stringToHighLight. Clicks go to itemClickListener with a type code: 0 for the title and
 * 1 for the icon. setKeyword stores the text and rebinds every row, and mode decides whether the
 * icon shows.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemPopBinding
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.utils.Utils

class SearchAdapter(context: Context) : BaseRecyclerViewAdapter<SearchBean, RecyclerView.ViewHolder>(context) {

    interface OnItemClickListener{
        fun onItemClick(type: Int, item: SearchBean)
    }
    class VH(val binding: ItemPopBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * As a JVM field it has no generated setter, so setKeyword does not clash; assigning the field
     * directly does not rebind rows.
     */
    @JvmField
    var keyword : String?=null
    var mode : Int = 0//为1时隐藏确认图标
    /**
     * Optional; while it is null, clicks do nothing.
     */
    var itemClickListener : OnItemClickListener?=null

    fun setKeyword(text:String){
        keyword = text
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPopBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_pop, parent, false))
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).run {
            val item = getItem(position) as SearchBean? ?: return
            // nodeName must be non-null, or the !! throws during binding.
            binding.titleText.text = Utils.stringToHighLight(item.nodeName!!,keyword,false)
            binding.icon.setOnClickListener { itemClickListener?.onItemClick(1, item) }
            binding.titleText.setOnClickListener { itemClickListener?.onItemClick(0, item) }
            // Only the last row hides its divider; every other row sets it visible again, which
            // resets a recycled holder.
            if (position==items.size-1) binding.divider.visibility = View.GONE else binding.divider.visibility = View.VISIBLE
            // Both branches set the icon's visibility, so a recycled row never keeps the other
            // mode's state.
            if (mode==1){
                binding.icon.visibility = View.GONE
            }else{
                binding.icon.visibility = View.VISIBLE
            }
        }
    }
}
