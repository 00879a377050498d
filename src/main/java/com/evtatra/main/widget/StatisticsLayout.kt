/*
 * Shows five statistics counts from a HomeExploreMoreBean in an inflated child layout. init
 * inflates statistics_layout2 and adds its root as a child, so the binding exists before setData
 * writes the counts. A count whose decimal text is longer than five characters shows a fixed
 * overflow label in place of the number. pageType is a public value set directly or through
 * setPageType.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.StatisticsLayout2Binding
import com.evtatra.main.explore.request.HomeExploreMoreBean

/**
 * 计数统计模块
 */
class StatisticsLayout : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @JvmField
    var pageType = DEFAULT_PAGE_TYPE

    private val overflowText = "99999+"

    private var _binding: StatisticsLayout2Binding? = null
    /**
     * Throws if read before init has bound the layout. init binds it during construction, so later
     * calls find it set.
     */
    private val binding get() = _binding!!

    fun setData(data: HomeExploreMoreBean) {
        // Without statistics, every view keeps what it showed before.
        if (data.statistics == null) {
            return
        }
        val statisticsData = data.statistics
        if (statisticsData != null) {
            // The same length rule applies to each count: 99999 is shown as is, 100000 shows
            // 99999+, and -12345, six characters long, also shows 99999+.
            binding.fragmentCountView.text = if (statisticsData.nodeCount.toString()
                    .length > 5
            ) overflowText else statisticsData.nodeCount.toString()
            binding.connectionCountView.text = if (statisticsData.linkCount.toString()
                    .length > 5
            ) overflowText else statisticsData.linkCount.toString()
            binding.imageCountView.text = if (statisticsData.imageCount.toString()
                    .length > 5
            ) overflowText else statisticsData.imageCount.toString()
            binding.videoCountView.text = if (statisticsData.videoCount.toString()
                    .length > 5
            ) overflowText else statisticsData.videoCount.toString()
            binding.audioCountView.text = if (statisticsData.audioCount.toString()
                    .length > 5
            ) overflowText else statisticsData.audioCount.toString()
            // Empty listeners make both audio views clickable, so taps on them are taken by these
            // views and do nothing.
            binding.audioTitleView.setOnClickListener { }
            binding.audioCountView.setOnClickListener { }
        }
    }

    fun setPageType(type: Int) {
        pageType = type
    }

    init {
        // Inflated with attachToRoot false and added by hand, so the layout root becomes one child
        // of this LinearLayout.
        _binding = StatisticsLayout2Binding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.statistics_layout2, this, false)
        )
        addView(binding.root)
    }

    companion object {
        const val DEFAULT_PAGE_TYPE = 0
    }
}
