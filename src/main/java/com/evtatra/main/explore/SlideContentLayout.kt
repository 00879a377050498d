/*
 * Turns a RelativeLayout into a vertical sheet that the user drags by moving its y between
 * marginTop near the top and a lower limit of screen height minus minHeightPx. For each gesture,
 * onInterceptTouchEvent decides whether vertical drags belong to the sheet or to its children,
 * asking the optional ExploreDetailsView through checkIfIntercept with numeric flags. onTouchEvent
 * then moves y step by step and, on release, animates to one end. Both methods share the
 * touch-down point, which is reset after each applied step so offsets stay incremental, and the
 * VelocityTracker created on ACTION_DOWN in onInterceptTouchEvent.
 */
package com.evtatra.main.explore

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.RelativeLayout
import app.explore.listeners.SlideAnimatorUpdateListener
import app.scroll.ExploreDetailsView

open class SlideContentLayout : RelativeLayout {
    /**
     * Top limit for y: 170 dp plus 0.5 px, for example 340.5 at density 2.
     */
    var marginTop: Float = 0.toFloat()
    /**
     * Distance from the screen bottom to the lower limit of y; the default is 345 dp plus 0.5 px.
     */
    private var minHeightPx: Float = 0.toFloat()
    private var touchDownX: Float = 0.toFloat()
    private var touchDownY: Float = 0.toFloat()

    private var velocityTracker: VelocityTracker? = null

    private var laidOut: Boolean = false

    @JvmField var scrollInterceptor: ExploreDetailsView? = null
    /**
     * Set once a move is mostly horizontal and over 20 px; the rest of the gesture is then left to
     * the children until ACTION_UP.
     */
    private var scrollIntercepted: Boolean = false
    private var scrollEnabled = true
    private var isDraggingDown = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        this.laidOut = false
        this.marginTop = 170 * this.context.resources.displayMetrics.density + 0.5f
        this.minHeightPx = 345 * this.context.resources.displayMetrics.density + 0.5f


    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.laidOut = false
        this.marginTop = 170 * this.context.resources.displayMetrics.density + 0.5f
        this.minHeightPx = 345 * this.context.resources.displayMetrics.density + 0.5f


    }

    /**
     * Returns the lower limit of y rather than a height: a 2000 px screen at density 2 gives 2000
     * - 690.5 = 1309.5.
     */
    fun getMinHeight(): Float {
        return this.context.resources.displayMetrics.heightPixels - this.minHeightPx
    }

    fun snapTo(top: Boolean) {
        if (top) {
            y = marginTop
        } else {
            // Integer math: a 2000 px screen gives 1333.
            y = (this.context.resources.displayMetrics.heightPixels * 2 / 3).toFloat()
        }
    }

    fun setMinHeight(px: Float) {
        this.minHeightPx = px
    }

    fun setInterceptChecker(listener: ExploreDetailsView?) {
        scrollInterceptor = listener
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

    //  拦截事件分发
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.touchDownY = ev.rawY
                this.touchDownX = ev.rawX
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain()
                } else {
                    this.velocityTracker!!.clear()
                }
                this.velocityTracker!!.addMovement(ev)
                this.scrollIntercepted = false
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetYTotal = ev.rawY - this.touchDownY

                if(scrollIntercepted){
                    return super.onInterceptTouchEvent(ev)
                }
                // A horizontal drag wins only when it is strictly larger than the vertical one and
                // past 20 px.
                if (Math.abs(ev.rawX - this.touchDownX) > Math.abs(ev.rawY - this.touchDownY) && Math.abs(ev.rawX - this.touchDownX) > 20) {
                    scrollIntercepted = true
                    return super.onInterceptTouchEvent(ev)
                }

                if (offsetYTotal > 1) {
                    // Exact float compare; onTouchEvent clamps y to this same value, so a sheet
                    // resting at the lower limit matches.
                    val expanded = y == this.context.resources.displayMetrics.heightPixels - this.minHeightPx
                    var flag = 0
                    val map = y > marginTop && y < marginTop + 2

                    if (expanded || map) {
                        // Flag 201 means the sheet is at the lower limit, 101 means it is within 2
                        // px below the top limit, and 0 means anything else; without an
                        // interceptor the drag is taken whenever y is not negative.
                        if (expanded) flag = 201 else if (map) flag = 101


                    }

                    var checkResult = when(scrollInterceptor) {
                        null -> true
                        else -> scrollInterceptor!!.checkIfIntercept(flag, ev.y)
                    }

                    if (checkResult && y >= 0f) {
                        touchDownY = ev.rawY

                        return true
                    }
                }
                if (offsetYTotal < 0) {
                    if (Math.abs(offsetYTotal) > 1) {
                        // Upward drags are taken while the sheet is below marginTop; at or above
                        // it, the interceptor is only told and the children keep the event.
                        if (y > marginTop) {
                            touchDownY = ev.rawY
                            val contains = scrollInterceptor?.checkIfIntercept(103, ev.y)

                            return true
                        } else {

                            val contains = scrollInterceptor?.checkIfIntercept(101, offsetYTotal)



                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                this.scrollIntercepted = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // An IndexOutOfBoundsException from the parent layout is printed and swallowed, so the
        // laidOut update still runs.
        try {
            super.onLayout(changed, left, top, right, bottom)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        if (changed && !this.laidOut) {
            this.laidOut = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.scrollIntercepted = false
            }
            MotionEvent.ACTION_UP -> {
                this.scrollIntercepted = false
                val contains = this.scrollInterceptor?.onScrollY(this.y, true)



                // Goes to the lower limit on a downward fling faster than 200 px/s or when
                // released below mid-screen; otherwise it returns to marginTop.
                val shouldDragOut = velocityTracker!!.yVelocity > 200 && isDraggingDown || this.y > this.context.resources.displayMetrics.heightPixels / 2
                val shouldExpand = isDraggingDown
                // targetY is a distance from the current y, not a position: y 900 with marginTop
                // 340.5 gives -559.5, animated from 0 over 300 ms.
                val targetY: Float = if (!shouldDragOut) marginTop-this.y else this.context.resources.displayMetrics.heightPixels.toFloat() - this.minHeightPx-this.y

                val anim = ValueAnimator.ofFloat(0f, targetY)

                anim.addUpdateListener(SlideAnimatorUpdateListener(this, this.y, shouldExpand, targetY, !shouldDragOut))
                anim.duration = 300
                anim.start()
                // The tracker is released here; the next ACTION_DOWN in onInterceptTouchEvent
                // obtains a new one, which ACTION_MOVE below needs.
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(scrollIntercepted){
                    return super.onTouchEvent(event)
                }
                velocityTracker!!.addMovement(event)
                // Velocity in pixels per second, read on release.
                velocityTracker!!.computeCurrentVelocity(1000)


                val offsetYTotal = event.rawY - touchDownY
                isDraggingDown = offsetYTotal > 0 && Math.abs(offsetYTotal) > 1

                if (offsetYTotal > 0 && Math.abs(offsetYTotal) > 1) {
                    var checkResult: Boolean? = null

                    if (y < this.context.resources.displayMetrics.heightPixels - this.minHeightPx) {
                        touchDownY = event.rawY

                        // Clamps at the lower limit, so a 50 px step from 1280 with a limit of
                        // 1309.5 stops at 1309.5.
                        if (y + offsetYTotal > this.context.resources.displayMetrics.heightPixels - this.minHeightPx) {
                            y = this.context.resources.displayMetrics.heightPixels - this.minHeightPx
                        } else {
                            y = y + offsetYTotal
                        }

                        requestLayout()
                        checkResult = this.scrollInterceptor?.checkIfIntercept(203, offsetYTotal)

                        this.scrollInterceptor?.onScrollY(this.y, false)
                        return true
                    } else {
                        checkResult = scrollInterceptor?.checkIfIntercept(201, offsetYTotal)

                    }
                }

                if (offsetYTotal < 0 && Math.abs(offsetYTotal) > 1) {
                    if (y > marginTop) {
                        touchDownY = event.rawY
                        // A step that would go below 0 sets y to 0; otherwise y stops at
                        // marginTop, so y 400 with a 100 px step gives 340.5 when marginTop is
                        // 340.5.
                        if (y - Math.abs(offsetYTotal) < 0) y =
                            0f else if ((y - Math.abs(offsetYTotal)) < marginTop) y =
                            marginTop else y -= Math.abs(offsetYTotal)
                        requestLayout()
                        this.scrollInterceptor?.onScrollY(this.y, true)
                        return true
                    } else {
                        this.scrollInterceptor?.checkIfIntercept(101, offsetYTotal)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
