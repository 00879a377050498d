/*
 * Turns horizontal drags on a row into scrollX on the row itself, so the content child slides left
 * and the menu children laid out past its right edge come into view. Touch handling starts in
 * onInterceptTouchEvent, which records where the gesture began and claims a horizontal drag once
 * it passes the touch slop. onTouchEvent then follows the finger and, on release, calls open or
 * close. Both animate through the shared Scroller, which computeScroll steps each frame. The
 * nested listener closes the other open rows of a RecyclerView when a touch begins.
 */
package com.evtatra.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list row that swipes left to show its menu. The first child is the row's content and fills
 * the width; the other children are the menu, laid out in a row past the right edge at the
 * content's height. Dragging left scrolls the menu in; on release the row snaps open past half
 * the menu's width (or on a fling to the left) and closed otherwise.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Release speed, in pixels per second, beyond which the release direction decides open or
     * close, however far the row is open.
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * Drives the open and close animations; computeScroll reads it each frame.
     */
    private val scroller = Scroller(context)
    /**
     * Created on the first event of a gesture and recycled on release or cancel, so each gesture
     * measures only its own speed.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Where the gesture began; the slop and direction tests measure from here, not from the
     * previous event.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Finger x at the previous move, so each move scrolls only by the distance since then.
     */
    private var lastX = 0f
    /**
     * True once this row has claimed the gesture as a horizontal drag; reset on each down and on
     * release.
     */
    private var dragging = false
    private var dragListener: OnDragListener? = null

    /** Told when a drag of the row starts. */
    interface OnDragListener {
        fun onDragStart()
    }

    fun setDragListener(listener: OnDragListener?) {
        dragListener = listener
    }

    /** The width of the menu children together. */
    private val menuWidth: Int
        get() {
            var width = 0
            // Index 0 is the content, so the sum starts at the first menu child; with no visible
            // menu it is 0 and interception never starts a drag.
            for (i in 1 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) width += child.measuredWidth
            }
            return width
        }

    /**
     * Also true partway through a drag or a snap animation, since any scroll past 0 counts.
     */
    fun isOpen(): Boolean = scrollX > 0

    fun open() {
        smoothScrollTo(menuWidth)
    }

    fun close() {
        smoothScrollTo(0)
    }

    private fun smoothScrollTo(x: Int) {
        // Stopping a running animation first makes the new one start from the current scrollX, not
        // from where the old one was heading.
        scroller.abortAnimation()
        // Scrolls by the difference only: from scrollX 120 to a 300-wide menu the distance is 180,
        // over SNAP_DURATION milliseconds.
        scroller.startScroll(scrollX, 0, x - scrollX, 0, SNAP_DURATION)
        invalidate()
    }

    override fun computeScroll() {
        // Called while drawing; each step moves to the Scroller's current x and invalidates again
        // to get another frame, until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        // The first pass lets the content size itself against the parent's specs, giving its
        // wanted width and height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(content.measuredWidth, widthMeasureSpec)
        // The content takes the row's full width even when it asked for less.
        content.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        )
        // Menu children take this height exactly, so every menu button is as tall as the row.
        val height = resolveSize(content.measuredHeight, heightMeasureSpec)
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            if (menu.visibility == View.GONE) continue
            // Width comes from each menu child's own layout width, measured with no limit from the
            // row, so the menu can be wider than the space left.
            menu.measure(
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.layoutParams.width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
        // The row reports only the content's width; the menu lies outside its bounds until it is
        // scrolled in.
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Children sit side by side from x 0 and top 0: the content spans 0 to width, the
            // first menu child follows it, and so on. Scrolling, not layout, brings the menu into
            // view.
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                // A new touch stops a snap animation so the finger takes over from where the row
                // stands.
                scroller.abortAnimation()
                trackVelocity(ev)
                // A touch on the open row's content closes the row instead of reaching the content.
                if (isOpen() && ev.x < width - scrollX) return true
            }
            MotionEvent.ACTION_MOVE -> {
                trackVelocity(ev)
                val dx = ev.x - downX
                // A drag starts only when there is a menu to show and the horizontal move passes
                // the slop and outweighs the vertical one, so vertical gestures stay with the
                // list; dx 20 and dy 5 with slop 8 starts it.
                if (menuWidth > 0 && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    dragListener?.onDragStart()
                    // Resetting lastX here makes the first scroll step count from this event, so
                    // the distance used up by the slop does not make the row jump.
                    lastX = ev.x
                    // Keeps the parent from taking the gesture back, for example as a vertical
                    // list scroll.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of to the content.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        trackVelocity(event)
        when (event.actionMasked) {
            // Claims the gesture so later moves and the release reach this view.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Reached when no child took the down; the drag then starts on the slop alone,
                // without the direction test.
                if (!dragging && abs(event.x - downX) > touchSlop) {
                    dragging = true
                    dragListener?.onDragStart()
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // A finger moving left raises scrollX: from scrollX 0 with lastX 500 and x 460
                    // the target is 40. The clamp keeps it between closed and fully open.
                    val target = (scrollX + lastX - event.x).toInt()
                    scrollTo(target.coerceIn(0, menuWidth), 0)
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                // Units of 1000 give pixels per second, matching minFlingVelocity.
                tracker?.computeCurrentVelocity(1000)
                val velocity = tracker?.xVelocity ?: 0f
                if (dragging) {
                    // Negative velocity is leftward. A fast left fling opens and a fast right
                    // fling closes; otherwise position decides, so with a 300-wide menu scrollX
                    // 160 opens and 140 closes.
                    if (velocity < -minFlingVelocity || (velocity <= minFlingVelocity && scrollX > menuWidth / 2)) {
                        open()
                    } else {
                        close()
                    }
                } else if (isOpen()) {
                    close()
                }
                dragging = false
                // Recycled here so the next down obtains a fresh tracker.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    private fun trackVelocity(event: MotionEvent) {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
    }

    /**
     * Added to a list of SwipeItemLayout rows: a touch that starts on any row other than the open
     * one closes the open row and is used up by that, so only one row is open at a time.
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
        /**
         * Set when this gesture's down closed another row; while it is set the RecyclerView keeps
         * the gesture, so no row receives it.
         */
        private var consuming = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                consuming = false
                // The row under the finger, if any, is left open so its own touch handling can
                // run.
                val touched = rv.findChildViewUnder(e.x, e.y)?.let { findSwipeLayout(it) }
                // Only rows currently attached to the RecyclerView are checked.
                for (i in 0 until rv.childCount) {
                    val row = findSwipeLayout(rv.getChildAt(i)) ?: continue
                    if (row !== touched && row.isOpen()) {
                        row.close()
                        consuming = true
                    }
                }
            }
            // Returning true on down makes the RecyclerView take the whole gesture and pass its
            // events to onTouchEvent below.
            return consuming
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
                // Cleared at the end of the gesture, so the next down decides again.
                consuming = false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        /** The row itself, or the first SwipeItemLayout among its direct children. */
        private fun findSwipeLayout(view: View): SwipeItemLayout? {
            // Looks one level deep only: a row nested further inside the item view is not found.
            if (view is SwipeItemLayout) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is SwipeItemLayout) return child
                }
            }
            return null
        }
    }

    companion object {
        /**
         * Snap animation length in milliseconds, passed to Scroller.startScroll.
         */
        private const val SNAP_DURATION = 200
    }
}
