/*
 * Adapts link search results to RecyclerView rows, each naming the two nodes a link joins. When
 * statisticsMode is on, a row hides its plain layer and shows a statistics view with the names in
 * its title and count texts. When it is off, the row shows the names plus a third line taken from
 * the link's first article. The owning layout sets keyword and statisticsMode before setting
 * items. Every bound row gets a DispatchClickListener carrying this adapter, the position, the
 * item and the code 2.
 */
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
 * The owner supplies a callback that takes an Int and the clicked link; the connection layout
 * passes a LinkClickHandler.
 */
class NewConnectionSearchAdapter(
    context: Context,
    @JvmField var action: (Int, SearchLinkBean) -> Unit
) :
    BaseRecyclerViewAdapter<SearchLinkBean, NewConnectionSearchAdapter.VH>(context) {
    @JvmField
    var keyword: String? = null
    @JvmField
    var statisticsMode = false
    fun setKeyword(text: String) {
        this.keyword = text
    }

    fun setStatisticsMode(statisticsMode: Boolean) {
        this.statisticsMode = statisticsMode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ItemConnectionResultLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        // A null item skips binding and click setup for the row.
        val item =
            getItem(position) as SearchLinkBean?
        val vh = holder
        item?.let { searchLink ->
            if (statisticsMode) {
                vh.binding.layer.visibility = View.GONE
                vh.binding.includedSearchResult.statisticsLayout.visibility = View.VISIBLE
                vh.binding.includedSearchResult.statisticsView.setData(searchLink.statistics)
                vh.binding.includedSearchResult.titleText.text = searchLink.aNodeName
                vh.binding.includedSearchResult.countText.text = searchLink.bNodeName
            } else {
                // Both visibilities are set on every bind, because a recycled row may last have
                // been bound in the other mode.
                vh.binding.layer.visibility = View.VISIBLE
                vh.binding.includedSearchResult.statisticsLayout.visibility = View.GONE
                vh.binding.firstTextView.text = searchLink.aNodeName
                vh.binding.secondTextView.text = searchLink.bNodeName
                // Only the first article counts. Its content is shown highlighted if present,
                // otherwise its reduceResource, otherwise the fixed "associate with" text. An
                // article with empty content and a non-empty reduceResource shows the
                // reduceResource.
                if (searchLink.arts != null && !searchLink.arts!!.isEmpty()) {
                    if (TextUtils.isEmpty(searchLink.arts!![0].articleContent)) {
                        if (TextUtils.isEmpty(searchLink.arts!![0].reduceResource)) {
                            vh.binding.thirdTextView.text =
                                context.resources.getText(R.string.node_link_associate_with)
                        } else {
                            vh.binding.thirdTextView.text = searchLink.arts!![0].reduceResource
                        }
                    } else {
                        // Highlights using the current keyword, which is empty when the layout
                        // bound in sub-search mode.
                        vh.binding.thirdTextView.text =
                            Utils.stringToHighLight(
                                0,
                                0,
                                searchLink.arts!![0].articleContent!!, 14, keyword
                            )
                    }
                } else {
                    vh.binding.thirdTextView.text =
                        context.resources.getText(R.string.node_link_associate_with)
                }
            }
            // The click listener is attached in both modes and captures the position at bind time.
            vh.itemView.setOnClickListener(
                DispatchClickListener(this, position, searchLink, 2)
            )
        }
    }


    /**
     * Holds the row binding so onBindViewHolder can reach its views directly.
     */
    class VH(binding: ItemConnectionResultLayoutBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        @JvmField
        val binding: ItemConnectionResultLayoutBinding = binding
    }
}
