/*
 * Shows article search results. The screen calls setKeyword whenever the query changes. Each row's
 * click listener is built around this adapter, and onItemClick hands the position and the article
 * to itemAction.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore.ui.MediaClickListener
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.databinding.ItemContentResultLayoutBinding
import com.evtatra.main.request.bean.SearchArticleBean
import com.evtatra.main.utils.Utils

/**
 * Binds article results: the node name as title and the article text with the keyword
 * highlighted, or its resource text when the article has none.
 */
class ContentSearchAdapter(
    context: Context,
    private val itemAction: (Int, SearchArticleBean) -> Unit
) : BaseRecyclerViewAdapter<SearchArticleBean, ContentSearchAdapter.VH>(context) {
    /**
     * This is null until setKeyword is first called, and it is passed to the highlighter as it is.
     */
    private var keyword: String? = null

    /**
     * Rebinds every row, since the highlight depends on the keyword.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    fun onItemClick(position: Int, item: SearchArticleBean) {
        itemAction(position, item)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = item.nodeName
        // TextUtils.isEmpty treats null and "" alike, so an article with null or empty text falls
        // back to reduceResource. That value may itself be null, which is why the next line uses
        // ?: "".
        val content = if (TextUtils.isEmpty(item.articleContent)) item.reduceResource else item.articleContent
        holder.binding.contentText.text = Utils.stringToHighLight(0, 0, content ?: "", 14, keyword)
        // A new listener is created on each bind, so it carries the row's current position and
        // item.
        holder.itemView.setOnClickListener(MediaClickListener(this, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemContentResultLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class VH(val binding: ItemContentResultLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
