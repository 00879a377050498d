/*
 * A horizontal tab bar that inflates one view per TabItem, gives each item its red dot, title and
 * indicator views, and tracks which tab is selected. setTabItems must run first, because it
 * creates those views and stores them in the items; selectTab and setRedDotVisible then read the
 * items by index. Tapping a tab calls selectTab, which moves the selected state from the old item
 * to the new one and reports the new index to itemChangedCallback. When mode is 0 the tabs are
 * equal-width and centred; any other value gives wrap-content, left-aligned tabs.
 */
package com.evtatra.main.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evtatra.main.R
import tab.TabItem

class TabLayout : LinearLayout {
    /**
     * Index into items of the tab that selectTab last selected; it starts at 0 and setTabItems
     * leaves it unchanged.
     */
    var selectedIndex: Int = 0
    var mode: Int = 0
    /**
     * Gap in dp between each title and its indicator, set by setTabItems and converted to pixels
     * per item.
     */
    var gapDp: Int = 0
    var items: ArrayList<TabItem> = arrayListOf()
    var itemChangedCallback: ItemChangedCallback? = null

    constructor(context: Context?) : super(context) {
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = LinearLayout.HORIZONTAL
    }

    // Converts a dp value to pixels with the display density of the given context.
    private fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Removes the child views and builds one per item. For each item it inflates the tab layout,
     * stores the views in the item, lays out the title and indicator by mode and gapDp, and adds a
     * click listener. At the end every item is deselected, so no tab looks selected until
     * selectTab runs.
     */
    fun setTabItems(mode: Int, gapDp: Int, vararg tabItems: TabItem) {
        removeAllViews()
        this.mode = mode
        this.gapDp = gapDp
        items.addAll(tabItems.toList())
        for ((index, item) in items.withIndex()) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_tablebar_without_icon, this, false)
            item.redDot = itemView.findViewById<View>(R.id.reddot)
            item.titleView = itemView.findViewById<TextView>(R.id.titleView)
            item.indicator = itemView.findViewById<View>(R.id.indicator)
            item.titleView.text = item.title
            val llRoot = itemView.findViewById<LinearLayout>(R.id.ll_root)
            val titleLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_layout)
            val titleSet = ConstraintSet()
            titleSet.clone(titleLayout)
            // Drops the title's constraints from the inflated layout, so only the ones connected
            // below apply.
            titleSet.clear(item.titleView.id)
            titleSet.connect(item.titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            titleSet.connect(item.titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            titleSet.connect(item.titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // Mode 0 pins the title to both sides, which centres it. Weight 1 gives each 48dp-high
            // tab an equal share of the bar's width.
            if (this.mode == 0) {
                titleSet.connect(item.titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                titleSet.applyTo(titleLayout)
                with(item.titleView.layoutParams as ConstraintLayout.LayoutParams) {
                    height = ConstraintSet.WRAP_CONTENT
                    width = ConstraintSet.WRAP_CONTENT
                }
                with(llRoot!!.layoutParams as LinearLayout.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = dpToPx(context, 48)
                    weight = 1f
                }
            } else {
                titleSet.applyTo(titleLayout)
                with(item.titleView.layoutParams as ConstraintLayout.LayoutParams) {
                    height = ConstraintSet.WRAP_CONTENT
                    width = ConstraintSet.WRAP_CONTENT
                }
                with(llRoot!!.layoutParams as LinearLayout.LayoutParams) {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = dpToPx(context, 48)
                    leftMargin = dpToPx(context, 20)
                    rightMargin = dpToPx(context, 10)
                }
            }
            // Same ConstraintLayout as above, cloned again after titleSet was applied, so the
            // title constraints carry over into indicatorSet.
            val indicatorLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_layout)
            val indicatorSet = ConstraintSet()
            indicatorSet.clone(indicatorLayout)
            // The indicator's top sits gapDp below the title. For example, gapDp 4 at density 3.0
            // gives (4 × 3.0 + 0.5).toInt() = 12 px.
            indicatorSet.connect(
                item.indicator.id,
                ConstraintSet.TOP,
                item.titleView.id,
                ConstraintSet.BOTTOM,
                dpToPx(item.indicator.context, gapDp)
            )
            indicatorSet.applyTo(indicatorLayout)
            // index is captured per loop pass, so each tab selects its own position.
            itemView.setOnClickListener {
                selectTab(index, true)
            }
            addView(itemView)
        }
        for (item in items) {
            item.select(false)
        }
    }

    /**
     * Deselects the tab at the old selectedIndex before selecting the new one, then records and
     * reports the index. Selecting the tab that is already selected deselects it, reselects it and
     * still fires the callback. Both indices must be valid positions in items.
     */
    fun selectTab(index: Int, animated: Boolean) {
        items[selectedIndex].select(false)
        items[index].select(true)
        selectedIndex = index
        itemChangedCallback?.onItemSelected(index)
    }

    /**
     * Always targets the second item, so items needs at least two entries. Hiding uses GONE, which
     * also frees the dot's space.
     */
    fun setRedDotVisible(visible: Boolean) {
        val item = items[1]
        if (visible) {
            item.redDot.visibility = View.VISIBLE
        } else {
            item.redDot.visibility = View.GONE
        }
    }

    fun setOnItemChangedCallback(callback: ItemChangedCallback) {
        itemChangedCallback = callback
    }

    /**
     * Receives the index passed to selectTab, after the selection has changed.
     */
    interface ItemChangedCallback {
        fun onItemSelected(position: Int)
    }
}
