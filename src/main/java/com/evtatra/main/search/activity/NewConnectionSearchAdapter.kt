package com.evtatra.main.search.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemConnectionResultLayoutBinding
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.utils.Utils
import app.clicks.DispatchClickListener

/**
 * Binds connection results in one of two modes: statistics mode shows the counts for each node
 * pair, and normal mode shows a text snippet from the first article.
 */
class NewConnectionSearchAdapter(
    context: Context,
    @JvmField var action: (Int, SearchLinkBean) -> Unit
) :
    BaseRecyclerViewAdapter(context) {
    @JvmField
    var keyword: String? = null
    @JvmField
    var statisticsMode = false
    /**
     * A null keyword is never stored; callers pass an empty string to mean no highlight.
     */
    fun setKeyword(text: String) {
        this.keyword = text
    }

    fun setStatisticsMode(statisticsMode: Boolean) {
        this.statisticsMode = statisticsMode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemConnectionResultLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A null item leaves the holder as it was last bound, click listener included.
        val item =
            getItem(position) as SearchLinkBean?
        val vh = holder as VH
        item?.let { searchLink ->
            if (statisticsMode) {
                vh.binding.connectionLayer.visibility = View.GONE
                vh.binding.subLinkLayout.statisticsLayout.visibility = View.VISIBLE
                vh.binding.subLinkLayout.staticView.setData(searchLink.getStatistics())
                vh.binding.subLinkLayout.nameView.text = searchLink.aNodeName
                vh.binding.subLinkLayout.nameView2.text = searchLink.bNodeName
            } else {
                vh.binding.connectionLayer.visibility = View.VISIBLE
                vh.binding.subLinkLayout.statisticsLayout.visibility = View.GONE
                vh.binding.nameView.text = searchLink.aNodeName
                vh.binding.nameView2.text = searchLink.bNodeName
                // Only the first article is used. Its content is shown highlighted if present,
                // otherwise its reduced resource text, otherwise the generic associate-with
                // string.
                if (searchLink.arts != null && !searchLink.arts!!.isEmpty()) {
                    if (TextUtils.isEmpty(searchLink.arts!![0].getArticleContent())) {
                        if (TextUtils.isEmpty(searchLink.arts!![0].getReduceResource())) {
                            vh.binding.connectionView.text =
                                mContext.resources.getText(R.string.node_link_associate_with)
                        } else {
                            vh.binding.connectionView.text = searchLink.arts!![0].getReduceResource()
                        }
                    } else {
                        vh.binding.connectionView.text =
                            Utils.stringToHighLight(
                                color = 0,
                                bkgColor = 0,
                                searchLink.arts!![0].getArticleContent()!!, 14, keyword
                            )
                    }
                } else {
                    vh.binding.connectionView.text =
                        mContext.resources.getText(R.string.node_link_associate_with)
                }
            }
            // The listener captures this bind's position, so it refers to the data as it was at
            // bind time.
            vh.itemView.setOnClickListener(
                DispatchClickListener(this, position, searchLink, 2)
            )
        }
    }


    class VH(binding: ItemConnectionResultLayoutBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        @JvmField
        val binding: ItemConnectionResultLayoutBinding = binding
    }
}
