/*
 * A LinearLayout that shows search labels as tags in an inflated flow layout. bindData must run
 * first: it stores the list and keyword, builds a SearchTagAdapter from this view and that list,
 * and sets it on the binding's scrollView. setLabel and addAll then change the adapter's datas and
 * call notifyDataChanged; before any adapter exists, both return without doing anything. The tag
 * click listener is only stored here, and only setOnTagItemClickListener can replace it.
 */
package com.evtatra.main.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import app.widget.SearchTagAdapter

class SearchFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ToyFlowlayoutBinding
    var labels: MutableList<SearchLabelBean> = mutableListOf()
    var keyword: String? = null

    var flowLayoutAdapter: FlowLayoutAdapter<SearchLabelBean>? = null


    /**
     * The binding inflates with this view as parent but does not attach the root, so the addView
     * call that follows attaches it.
     */
    init {
        binding = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this)
        addView(binding.root)
    }

    fun bindData(nodeList: MutableList<SearchLabelBean>, keyword: String?) {
        labels = nodeList
        this.keyword = keyword

        // Each call builds a new adapter and replaces the previous one on scrollView.
        flowLayoutAdapter = SearchTagAdapter(this, labels)
        binding.scrollView.adapter = flowLayoutAdapter
    }

    fun setLabel(label: SearchLabelBean?) {
        label ?: return
        val adapter = flowLayoutAdapter ?: return
        // Index 0 puts the new label ahead of the existing tags. A null label, or no adapter yet,
        // leaves everything unchanged.
        adapter.datas.add(0, label)
        adapter.notifyDataChanged()
    }

    /**
     * Later pages: appends the labels to the bound list; before bindData it does nothing.
     */
    fun addAll(list: MutableList<SearchLabelBean>) {
        val adapter = flowLayoutAdapter ?: return
        adapter.datas.addAll(list)
        adapter.notifyDataChanged()
    }

    /**
     * Returns null until bindData has run.
     */
    fun getLableData(): MutableList<SearchLabelBean>? {
        return flowLayoutAdapter?.datas
    }

    interface OnTagItemClickListener {
        fun onTagClick(label: SearchLabelBean)
    }

    /**
     * Any holder of this view can read the listener, but it can be set only through
     * setOnTagItemClickListener.
     */
    var tagItemClickListener: OnTagItemClickListener? = null
        private set

    fun setOnTagItemClickListener(listener: OnTagItemClickListener?) {
        tagItemClickListener = listener
    }
}
