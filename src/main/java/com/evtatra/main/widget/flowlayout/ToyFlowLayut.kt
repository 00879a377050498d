/*
 * A LinearLayout that inflates a flow-layout scroll view into itself and shows string tags through
 * a TagFlowAdapter. setData creates that adapter, so setLabel, getLableData and bgResourceType
 * changes do nothing, or return null, until it has run.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import f4.TagFlowAdapter
import t2.FlowTouchListener
import java.util.Timer

class ToyFlowLayut @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private var binding: ToyFlowlayoutBinding? = null
    /**
     * Throws IllegalStateException while binding is null; init() sets it during construction.
     */
    private val requireBinding: ToyFlowlayoutBinding get() = checkNotNull(binding)

    var canAdd = true
    var deleteMode = false
    var editable = false
    var flowLayoutAdapter: FlowLayoutAdapter<String>? = null

    var dataList: MutableList<String> = ArrayList()
    var bgResourceType = DEFAULT_MODE
        set(bgResourceType) {
            field = bgResourceType
            // Redraws through the adapter so the new background shows; before setData nothing
            // happens.
            flowLayoutAdapter?.notifyChanged()
        }
    var tagItemClickListener: OnTagItemClickListener? = null

    private fun init() {
        // The inflated root is itself the flow layout container
        val root = LayoutInflater.from(context).inflate(R.layout.toy_flowlayout, this, false) as FlowLayoutScrollView
        binding = ToyFlowlayoutBinding.bind(root)
        this.addView(requireBinding.root)
    }

    fun setData(nodeList: MutableList<String>) {
        // The caller's list is stored without copying.
        dataList = nodeList
        flowLayoutAdapter = TagFlowAdapter(this, dataList)
        requireBinding.flowLayout.setAdapter(flowLayoutAdapter)
        requireBinding.flowLayout.setOnTouchListener(FlowTouchListener(this))
    }

    fun setLabel(label: String?) {
        if (label.isNullOrEmpty()) {
            return
        }
        flowLayoutAdapter?.apply {
            // Index 0 puts the newest label first.
            data.add(0, label)
            notifyChanged()
        }
    }

    fun setOnTagItemClickListener(listener: OnTagItemClickListener?) {
        tagItemClickListener = listener
    }
    var timer: Timer? = null
    var timerRunning = false
    fun getLableData(): List<String>? {
        return flowLayoutAdapter?.getLabels()
    }

    interface OnTagItemClickListener {
        fun onTagClick(tag: String)
        fun onTagsCleared()
        fun onEditModeChanged(editMode: Boolean)
    }

    /**
     * Must stay below the binding declaration: initializers run in order, so an earlier block
     * would have its binding reset to null.
     */
    init {
        init()
    }

    companion object{
        const val DEFAULT_MODE = 0
    }
}
