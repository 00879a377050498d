/*
 * Shows search results as a vertical list under a header line that states the result count. The
 * init block inflates the layout, attaches the adapter and the header, and routes item clicks to
 * the outer listener. Calling setList afterwards swaps in new data and rewrites the header text.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.databinding.LayoutPopListBinding
import com.evtatra.main.request.bean.SearchBean

class SearchLinkView @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    interface OnPopupWindowClickListener {
        fun onSearchSelected(keyword: String)
    }

    private var binding: LayoutPopListBinding? = null
    /**
     * Throws if binding is null; init sets it first, so every later use finds it set.
     */
    private val requireBinding get() = binding!!
    private var adapter: SearchAdapter? = null
    private var resultText: TextView? = null
    var onPopupWindowClickListener: OnPopupWindowClickListener? = null

    init {
        // Inflated without attaching, then added explicitly on the next line so the root becomes
        // this view's only child.
        binding = LayoutPopListBinding.inflate(LayoutInflater.from(context), this, false)
        addView(requireBinding.root)
        requireBinding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = SearchAdapter(context)
        requireBinding.recyclerview.adapter = adapter
        val headerView: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_pop, requireBinding.recyclerview.headerContainer, false)
        // adds the inflated view as the list header
        requireBinding.recyclerview.a(headerView)
        resultText = headerView.findViewById<TextView>(R.id.textView)
        // The listener field is read on each click, not captured here, so a listener assigned
        // after construction still receives clicks; while it is null, clicks are dropped.
        adapter!!.setOnItemClickListener { keyword -> onPopupWindowClickListener?.onSearchSelected(keyword) }
    }

    /**
     * Refreshes every row via notifyDataSetChanged, then picks the header text by size: an empty
     * list shows the no-results string.
     */
    fun setList(list: MutableList<SearchBean>) {
        adapter?.run {
            dataList = list
            notifyDataSetChanged()
        }
        if (list.isEmpty()) {
            resultText?.run {
                setText(resources.getString(R.string.fragments_search_no_results))
            }
        } else {
            resultText?.run {
                // The list size fills the format argument, so five items put 5 into the results
                // string.
                setText(String.format(resources.getString(R.string.fragments_search_results),list.size))
            }
        }
    }
}
