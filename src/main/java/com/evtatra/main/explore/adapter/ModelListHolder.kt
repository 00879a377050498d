/*
 * Shows a horizontal, one-page-at-a-time list of models inside a row of an outer list, with a tag
 * text and two page indicator icons above it. All the wiring happens in the constructor: the snap
 * helper, the adapter built from the activity, callback and sourceKey, and one scroll listener.
 * When a scroll settles on a new page, the listener swaps the tag text and indicator images and
 * reports the page index through the listener. While a scroll is moving, the listener slides
 * mobileIcon in proportion to how far the list has moved.
 */
package com.evtatra.main.explore.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.download.StringCallback
import app.explore.ui.PaperModelAdapter
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.ExploreTextView

class ModelListHolder(
    view: View,
    activity: FragmentActivity,
    callback: StringCallback,
    sourceKey: String
) :
    RecyclerView.ViewHolder(view) {

    val handler: Handler
    val itemSpacing: Int
    @JvmField val adapter: PaperModelAdapter
    val horizontalScrollView: View
    val mobileIcon: View
    val tagView: ExploreTextView

    /**
     * Used at the page-change step only after a cast to ExplorePageAdapter.ListHolderCallback, so
     * any object set here must also implement that interface.
     */
    @JvmField var listener: TagListener? = null

    /**
     * Starts at 0 to match the first-page tag text set below, so the first settle on page 0 sends
     * no change callback.
     */
    var currentPosition = 0

    init {
        // Converts 8 dp to pixels, rounded to the nearest whole pixel: at density 2.75 this is 22
        // + 0.5 = 22.5, which truncates to 22.
        itemSpacing = (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        handler = Handler(Looper.getMainLooper())
        val recyclerView = view.findViewById<RecyclerView>(R.id.my_recyclerview)!!
        tagView = view.findViewById(R.id.tv_tag)!!
        horizontalScrollView = view.findViewById(R.id.ll_horizontal_scoll)!!
        val pageIcon = view.findViewById<View>(R.id.tv_page)!!
        val oneIcon = view.findViewById<ImageView>(R.id.iv_one)!!
        val twoIcon = view.findViewById<ImageView>(R.id.iv_two)!!
        mobileIcon = view.findViewById<View>(R.id.iv_mobile)!!

        tagView.visibility = View.VISIBLE
        tagView.setText(R.string.audit_node_shape)
        pageIcon.visibility = View.GONE

        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager

        // 使用 PagerSnapHelper 来实现一页一页滑动效果
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        adapter = PaperModelAdapter(activity,callback,sourceKey)
        recyclerView.adapter = adapter

        var hideClickRunnable = object : Runnable {
            override fun run() {
            }
        }

        // 添加滚动监听器来更新页码
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Returns before any update when no view is snapped, for example when the adapter
                // is empty.
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val currentPage = layoutManager.getPosition(snapView)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.postDelayed(hideClickRunnable, 2500L)
                    mobileIcon.visibility = View.INVISIBLE
                    // A settle on the same page leaves the tag and icons alone and fires no
                    // callback, so each page change is reported once.
                    if (currentPosition != currentPage) {
                        currentPosition = currentPage
                        tagView.visibility = View.VISIBLE
                        // Only two indicators exist: page 0 selects the first icon, and every
                        // later page selects the second.
                        if (currentPosition == 0) {
                            tagView.setText(R.string.audit_node_shape)
                            oneIcon.setImageResource(R.drawable.shaper_index_select_icon)
                            twoIcon.setImageResource(R.drawable.shaper_index_icon)
                        } else {
                            tagView.setText(R.string.explore_fragment_linke_tag)
                            twoIcon.setImageResource(R.drawable.shaper_index_select_icon)
                            oneIcon.setImageResource(R.drawable.shaper_index_icon)
                        }
                        listener?.let {
                            (it as ExplorePageAdapter.ListHolderCallback).onHolderChanged(
                                currentPosition
                            )
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                horizontalScrollView.visibility = View.VISIBLE
                handler.removeCallbacks(hideClickRunnable)
                mobileIcon.visibility = View.VISIBLE
                // Puts the strip back to full opacity whenever scrolling resumes.
                if (horizontalScrollView.alpha < 1f) {
                    horizontalScrollView.alpha = 1f
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItemView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
                val itemWidth = firstVisibleItemView.width
                // Gives the pixels scrolled past the list start, assuming items of equal width.
                // For example, width 1080, first visible position 1 and left -540 give 1080 + 540
                // = 1620.
                val scrolledLeft = itemWidth * firstVisiblePosition - firstVisibleItemView.left
                // 计算比例
                var itemTaken = "" + scrolledLeft
                // Scrolled pixels divided by screen width. With 1620 on a 1080-pixel screen the
                // ratio is 1.5, so an itemSpacing of 22 moves the icon 33 px.
                val scrollRatio =
                    itemTaken.toFloat() / ("" + recyclerView.context.resources.displayMetrics.widthPixels).toFloat()
                mobileIcon.translationX = itemSpacing * scrollRatio
                Log.e("LinearLayoutManagerLinearLayoutManager", "scroll $dx $dy flag ${mobileIcon.translationX}")

            }
        })
    }

    interface TagListener {

    }
}
