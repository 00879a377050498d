/*
 * Binds search result nodes to rows showing a highlighted name, a cover image loaded through
 * Glide, a statistics view and a click listener. The keyword stored by setKeyword drives the
 * highlighting in onBindViewHolder, and changing it rebinds every row. Items come from the
 * BaseRecyclerViewAdapter base through getItem.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message2.AdapterClickListener
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewItemFragmentResultLayoutBinding
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.utils.Utils
import app.upload.ImageUrlHelper
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class NewFragmentSearchAdapter(context: Context, var itemAction: (Int, SearchNodeBean) -> Unit) : BaseRecyclerViewAdapter<SearchNodeBean, NewFragmentSearchAdapter.VH>(context) {
    private var keyword: String? = null

    /**
     * Calls notifyDataSetChanged because the keyword changes the title of every bound row, not
     * just new ones.
     */
    fun setKeyword(keyword : String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh = holder
        // A null item leaves the row showing whatever it was last bound with.
        val item = getItem(position) as SearchNodeBean?
        item?.let {
            vh.binding.titleTextView.text = Utils.stringToHighLight(0, 0, item.nodeName!!, 14, keyword)
            val cover = item.nodeCover
            // No cover or an unresolvable url skips the load, leaving the cleared image view
            // empty.
            Glide.with(vh.binding.roundImageView.context).clear(vh.binding.roundImageView)
            // Together with the clear above, this drops any image or pending load left from an
            // earlier position held by this recycled view.
            vh.binding.roundImageView.setImageDrawable(null)
            cover?.let {
                val url = ImageUrlHelper.buildPictureUrl(cover)
                url?.let {
                    // Gives up after 20 * 1000 ms, that is 20 seconds, and shows error_img if the
                    // load fails.
                    Glide.with(vh.binding.roundImageView.context).load(it)
                        .apply(RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(vh.binding.roundImageView)
                }
            }
            vh.binding.statisticsView.setData(item.statistics)
            // The position is captured at bind time and passed with the item to
            // AdapterClickListener.
            vh.itemView.setOnClickListener(AdapterClickListener(this, position, item, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            NewItemFragmentResultLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    class VH(val binding: NewItemFragmentResultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
