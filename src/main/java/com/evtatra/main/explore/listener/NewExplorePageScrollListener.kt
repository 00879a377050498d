/*
 * Pages a snapping RecyclerView and keeps the surrounding chrome in step with the page that is
 * showing. While the list moves, onScrolled fades the snapped page and its neighbours with
 * computeScale, shows the bottom bar, cancels any pending hide and shifts parallaxView by a
 * fraction of 8dp. When scrolling goes idle, onScrollStateChanged schedules the bar to hide after
 * 2.5 s and hides parallaxView. If the snapped page has changed, it also switches the label, the
 * two dots, the top icon, the indicator and the music widget between the first page and any later
 * page. The handler, hideRunnable and currentPosition are shared between the two callbacks.
 */
package com.evtatra.main.explore.listener

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.ExploreTextView
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import kotlin.math.abs

/**
 * showIndicator only decides whether indicatorText is shown or hidden on page changes; every other
 * view passed in is updated on every page change.
 */
class NewExplorePageScrollListener(
    private val activity: NewExploreDetailsActivity,
    private val snapHelper: PagerSnapHelper,
    private val showIndicator: Boolean,
    private val indicatorText: TextView,
    private val topIcon: ImageView,
    private val labelView: ExploreTextView,
    private val bottomLayout: ConstraintLayout,
    private val primaryDot: ImageView,
    private val secondaryDot: ImageView,
    private val parallaxView: ImageView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        val snapView = snapHelper.findSnapView(layoutManager)
        if (snapView != null) {
            val position = layoutManager?.getPosition(snapView) ?: 0
            // Chrome updates only run on idle, so the label and dots stay on the old page while a
            // drag or fling is still in progress.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The bottom bar hides 2.5 s after scrolling stops unless onScrolled runs first
                // and removes the pending hideRunnable.
                handler.postDelayed(hideRunnable, 2500)
                // currentPosition starts at 0, so settling on the first page before any other page
                // has been visited changes nothing here; only a move to a different page rewrites
                // the chrome.
                if (currentPosition != position) {
                    labelView.visibility = VISIBLE
                    currentPosition = position
                    if (position == 0) {
                        if (showIndicator) {
                            indicatorText.visibility = GONE
                        }
                        topIcon.visibility = INVISIBLE
                        // A page whose view carries an Int tag gets the linked-tag label; any
                        // other tag, or none, gets the shape label.
                        if (snapView.tag != null && snapView.tag is Int) {
                            labelView.setText(R.string.explore_fragment_linke_tag)
                        } else {
                            labelView.setText(R.string.audit_node_shape)
                        }
                        primaryDot.setImageResource(R.drawable.shaper_index_ver_select_icon)
                        secondaryDot.setImageResource(R.drawable.shaper_index_icon)
                        // The music widget is brought back on the first page only while
                        // MusicManager reports playback, and ToyMusicView.musicWidgetShown is kept
                        // in step with it.
                        if (MusicManager.getInstance().isPlaying) {
                            activity.showMusic()
                            ToyMusicView.musicWidgetShown = true
                        }
                    } else {
                        // On later pages the widget is hidden only when the activity has a
                        // non-null title.
                        if (activity.title != null)  {
                            activity.hideMusic()
                            ToyMusicView.musicWidgetShown = false
                        }
                        if (showIndicator) {
                            indicatorText.visibility = VISIBLE
                        }
                        topIcon.visibility = VISIBLE
                        secondaryDot.setImageResource(R.drawable.shaper_index_ver_select_icon)
                        primaryDot.setImageResource(R.drawable.shaper_index_icon)
                        labelView.setText(R.string.explore_fragment_media)
                    }
                }
            }
        }
        // This runs even when no snap view was found, so parallaxView is hidden on every idle
        // state.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            parallaxView.visibility = INVISIBLE
        }
    }

    /**
     * Adapter position of the page last handled on idle, compared against the snapped position to
     * detect a real page change.
     */
    private var currentPosition = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView != null && recyclerView.childCount != 0) {
            val layoutManager = recyclerView.layoutManager
            // The snapped page is read on every scroll tick; the neighbours at position - 1 and
            // position + 1 are null when not laid out, so their fades are skipped.
            val snap = snapHelper.findSnapView(layoutManager)!!
            val position = recyclerView.getChildAdapterPosition(snap) // 当前视图的position

            val left = layoutManager?.findViewByPosition(position - 1)
            var right = layoutManager?.findViewByPosition(position + 1)
            var leftX = computeScale(recyclerView, left)
            var rightX = computeScale(recyclerView, right)
            val nowX = computeScale(recyclerView, snap)
            // A nearly off-centre snapped page (scale under 0.05) keeps its previous alpha instead
            // of dropping to near transparency.
            snap!!.alpha = if (nowX < 0.05f) snap.alpha else nowX
            left?.let {
                // Neighbour alpha is 1 - |scale|, left untouched while that is above 0.9. For
                // example, a scale of 0.3 gives alpha 0.7, but a scale of 0.05 gives 0.95 and
                // keeps the old alpha.
                it.alpha = if ((1f - abs(leftX)) > 0.9f) it.alpha else 1f - abs(leftX)
            }

            right?.let {
                it.alpha = if ((1f - abs(rightX)) > 0.9f) it.alpha else 1f - abs(rightX)
            }

        }

        // Any scroll movement brings the bottom bar and parallax back and removes the hide queued
        // by the last idle state.
        bottomLayout.visibility = VISIBLE
        handler.removeCallbacks(hideRunnable)
        parallaxView.visibility = VISIBLE

        //设置导航栏的透明度
        if(bottomLayout.alpha < 1f) {
            bottomLayout.alpha = 1f
        }

        val manager: LinearLayoutManager? = (recyclerView.layoutManager as LinearLayoutManager?)
        if (manager != null) {
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            // Skips the parallax update if the first visible position has no view.
            val firstVisibleChildView = manager.findViewByPosition(firstVisibleItemPosition) ?: return
            val itemHeight = firstVisibleChildView.height
            val visibilityPostion = firstVisibleItemPosition + 0

            //像素点位移量 = 可视区域需要显示的item*item高度 – 当前可视区域第一个item的向上滑出的距离
            val scrollY = itemHeight * visibilityPostion - firstVisibleChildView.top
            // The ratio divides by screen width, not item height. For example, 2500 / 1000 = 2.5,
            // and with an offsetDistance of 16 px that moves parallaxView down by 40 px.
            val scrollRadio: Float = "$scrollY".toFloat() / "${recyclerView.context.resources.displayMetrics.widthPixels}".toFloat()
            val offsetDistance: Float = this.offsetDistance * scrollRadio
            parallaxView.translationY = offsetDistance
        }

    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Converts 8dp to pixels, rounded to the nearest whole pixel. For example, density 2.75 gives
     * 22 + 0.5 = 22.5, which truncates to 22.
     */
    private val offsetDistance: Int =
        (8 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt() //dp转px
    private val hideRunnable = Runnable {
        //设置导航栏不可见
        bottomLayout.visibility = GONE
    }


    /**
     * Scores how centred a child is along the scroll axis: 1 at the parent's centre, falling
     * linearly to 0 at half the parent size away, and -1 for a null view or a missing layout
     * manager. For example, in a parent 1000 wide, a child spanning 500 to 1000 has centre 750,
     * which is 250 from the centre 500, so it scores 1 - 250/500 = 0.5.
     */
    fun computeScale(parent: RecyclerView, view: View?): Float {
        if (view == null) {
            return -1f
        }
        val layoutManager = parent.layoutManager ?: return -1f
        val orientationHelper = if (layoutManager.canScrollVertically()) {
            view.top.toFloat()
        } else {
            view.left.toFloat()
        }
        val endAfterPadding = if (layoutManager.canScrollVertically()) {
            view.bottom.toFloat()
        } else {
            view.right.toFloat()
        }
        val startAfterPadding = if (layoutManager.canScrollVertically()) {
            parent.height
        } else {
            parent.width
        }

        val distance = (startAfterPadding / 2).toFloat()
        val childCenter = (orientationHelper + endAfterPadding) / 2.0f
        val absCenter = abs(childCenter - distance)
        val scale = 1 - (absCenter / distance)
        // Children whose centre lies more than half the parent size away are clamped to 0 instead
        // of going negative.
        return if (absCenter > distance) 0f else scale
    }


}
