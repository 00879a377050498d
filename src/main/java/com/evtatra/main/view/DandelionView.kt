/*
 * Draws a radial node map: a double-ringed center circle with lines running out to one labelled
 * dot per item, placed by each item's angle and radius around the view's middle. setData replaces
 * the items and starts a handler loop that adds 2 to animationRadius about every millisecond and
 * redraws, so lines extend from the center until they reach their own radius or maxLength. onDraw
 * stores each dot's drawn position in its item. onTouchEvent uses the current center and animation
 * radius to turn a press into add-node, open or select calls on the listener, which must be a
 * NodeSelectListener.
 */
package com.evtatra.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NodeSelectListener
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

open class DandelionView : View {
    /**
     * Filled from the measure specs in onMeasure; onDraw halves them to find the center.
     */
    private var width = 0
    private var height = 0
    /**
     * Set only in onDraw, so onTouchEvent tests against the center of the last frame drawn; before
     * the first draw both are 0.
     */
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Up to four color strings, read by index in onDraw: 0 center ring, 1 center fill, 2 inner
     * ring, 3 inner fill; later entries are parsed but unused.
     */
    private var centerCircleColors: Array<String>? = null
    /**
     * Holds the same objects passed to setData; onDraw writes x, y and a shortened label back into
     * them.
     */
    private var items: MutableList<DandelionItem> = ArrayList()
    private var centerFillPaint = Paint()
    private var centerStrokePaint = Paint()
    private var innerStrokePaint = Paint()
    private var innerFillPaint = Paint()
    private var linePaint = Paint()
    private var textPaint = Paint()
    private var dotPaint = Paint()
    private var dotCenterPaint = Paint()
    /**
     * Upper bound for animationRadius in pixels; the constructors set it to 80 dp rounded, e.g.
     * density 2 gives 80 * 2 + 0.5 = 160.5, so 160.
     */
    private var maxLength = 0
    /**
     * Caps how far each line is drawn, so lines grow outward as it rises.
     */
    private var animationRadius = 0
    /**
     * Typed as DandelionClickListener but cast to NodeSelectListener when a touch arrives.
     */
    private var clickListener: DandelionClickListener? = null

    /**
     * Bound to the main looper, so the growth steps and invalidate calls run on the UI thread.
     */
    private lateinit var animationHandler: Handler

    /**
     * Inflation constructor; it and the three-argument one set up identical animation state.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maxLength = (20 * 4 * context.resources.displayMetrics.density + 0.5f).toInt()
        animationRadius = 0
        animationHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Trace with maxLength 160: messages seeing radius 0, 2, ..., 158 each redraw and
                // post the next; the message at 160 fails the test, so the loop stops.
                if (maxLength > animationRadius) {
                    invalidate()
                    animationHandler.sendEmptyMessageDelayed(1, 1)
                }
                // The increment runs after the check, so even the stopping message adds 2, leaving
                // the radius at 162 in the trace above.
                animationRadius += 2
            }
        }
    }

    /**
     * Runs before either constructor body, and only sets defaults; onDraw may later replace the
     * center paint colors and the per-item paint colors.
     */
    init {
        centerFillPaint.style = Paint.Style.FILL
        centerFillPaint.strokeCap = Paint.Cap.ROUND
        centerFillPaint.isAntiAlias = true

        centerStrokePaint.color = resources.getColor(R.color.clolor_orve_explore_bg_line)
        centerStrokePaint.style = Paint.Style.STROKE
        centerStrokePaint.strokeWidth = 8f
        centerStrokePaint.strokeCap = Paint.Cap.ROUND
        centerStrokePaint.isAntiAlias = true

        innerFillPaint.color = resources.getColor(R.color.clolor_orve_explore_smlia_bg)
        innerFillPaint.style = Paint.Style.FILL
        innerFillPaint.strokeCap = Paint.Cap.ROUND
        innerFillPaint.isAntiAlias = true

        innerStrokePaint.color = resources.getColor(R.color.clolor_orve_explore_smlia_bg_line)
        innerStrokePaint.style = Paint.Style.STROKE
        innerStrokePaint.strokeWidth = 8f
        innerStrokePaint.strokeCap = Paint.Cap.ROUND
        innerStrokePaint.isAntiAlias = true

        linePaint.color = resources.getColor(R.color.clolor_orve_explore_smlia_bg)
        linePaint.strokeWidth = 8f
        linePaint.style = Paint.Style.FILL
        linePaint.isAntiAlias = true

        textPaint.color = resources.getColor(R.color.clolor_orve_explore_smlia_bg)
        textPaint.strokeWidth = 8f
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        // Centered alignment puts each label's middle on the dot's x.
        textPaint.textSize = 30f
        textPaint.textAlign = Paint.Align.CENTER

        dotPaint.color = Color.parseColor("#7D8088")
        dotPaint.style = Paint.Style.FILL
        dotPaint.strokeCap = Paint.Cap.ROUND

        dotCenterPaint.color = Color.parseColor("#7D8088")
        dotCenterPaint.style = Paint.Style.FILL
        dotCenterPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Items are drawn first and the center circles last, so the center covers the inner ends of
     * the lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed each frame from the stored size, e.g. 1080 by 900 gives a center of 540, 450.
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        synchronized(this) {
            var i = 0
            val size = items.size
            while (i < size) {
                val item = items[i]
                // Each dot sits at min(item.radius, animationRadius) along the item's angle in
                // degrees; with y pointing down, angle 90, radius 200 and animation radius 120 put
                // the dot 120 px straight below the center.
                val pointX: Float = (centerX + cos(
                    item.angle * PI / 180
                ) * (if (item.radius > animationRadius) animationRadius.toDouble() else item.radius)).toFloat()
                val pointY: Float = (centerY + sin(
                    item.angle * PI / 180
                ) * (if (item.radius > animationRadius) animationRadius.toDouble() else item.radius)).toFloat()
                // Each color field must hold a string Color.parseColor accepts, otherwise drawing
                // throws.
                linePaint.color =
                    Color.parseColor(if (item.selected) item.selectedFillColor else item.fillColor)
                dotPaint.color =
                    Color.parseColor(if (item.selected) item.selectedRingColor else item.ringColor)
                dotCenterPaint.color =
                    Color.parseColor(if (item.selected) item.dotColor else item.selectedDotColor)
                textPaint.color =
                    Color.parseColor(if (item.selected) item.textColor else item.selectedTextColor)
                canvas.drawLine(centerX, centerY, pointX, pointY, linePaint)
                canvas.drawCircle(pointX, pointY, 30f, dotPaint)
                canvas.drawCircle(pointX, pointY, 14f, dotCenterPaint)
                // Labels over 5 characters are cut to 5 plus an ellipsis and written back, so the
                // item keeps the short form, e.g. "Dandelion" becomes "Dande..."; label must not
                // be null here.
                if (item.label!!.length > 5) {
                    item.label = item.label!!.substring(0, 5) + "..."
                }
                // Angles between 190 and 300 point into the upper part of the circle, so the label
                // goes 60 px above the dot; all others go 80 px below it.
                if (item.angle > 190 && item.angle < 300) {
                    canvas.drawText(item.label!!, pointX, pointY - 60f, textPaint)
                } else {
                    canvas.drawText(item.label!!, pointX, pointY + 80f, textPaint)
                }
                // The hit test below recomputes the dot position from angle and radius instead of
                // reading these.
                item.x = pointX
                item.y = pointY
                i++
            }
        }
        // Index order decides which paint each color goes to; a shorter array leaves the remaining
        // paints at their previous colors.
        if (centerCircleColors != null) {
            for (i in centerCircleColors!!.indices) {
                val color = Color.parseColor(centerCircleColors!![i])
                when (i) {
                    0 -> centerStrokePaint.color = color
                    1 -> centerFillPaint.color = color
                    2 -> innerStrokePaint.color = color
                    3 -> innerFillPaint.color = color
                }
            }
        }
        // Outer disc of 36 px with a 38 px ring, then an inner disc of 20 px with a 22 px ring
        // drawn over it.
        canvas.drawCircle(centerX, centerY, 36f, centerFillPaint)
        canvas.drawCircle(centerX, centerY, 38f, centerStrokePaint)
        canvas.drawCircle(centerX, centerY, 20f, innerFillPaint)
        canvas.drawCircle(centerX, centerY, 22f, innerStrokePaint)
    }

    /**
     * Same setup as the two-argument constructor, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        maxLength = (20 * 4 * context.resources.displayMetrics.density + 0.5f).toInt()
        animationRadius = 0
        animationHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (maxLength > animationRadius) {
                    invalidate()
                    animationHandler.sendEmptyMessageDelayed(1, 1)
                }
                animationRadius += 2
            }
        }
    }

    /**
     * Keeps the spec sizes; onDraw derives the center from them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Only ACTION_DOWN is examined; the result comes from the base View, so unless the view is
     * clickable the later events of the gesture are not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var degrees: Int
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A box around the center, from 62 px left to 64 px right and 62 px above and
                // below, counts as a tap on the center; the item loop still runs afterwards.
                if (event.x > centerX - 22 - 20 - 20 && event.x < centerX + 22 + 20 + 22 && event.y > centerY - 22 - 20 - 20 && event.y < centerY + 22 + 20 + 20) {
                    if (clickListener != null) {
                        (clickListener as NodeSelectListener).onAddNewNode()
                    }
                }
                // Match the touch angle against each item's angle, then hit-test its dot
                var i = 0
                while (i < items.size) {
                    val item = items[i]
                    // Touch angle from atan2 in degrees, from -180 to 180 with y downward, e.g. a
                    // press straight above the center gives -90.
                    degrees = (atan2(
                        (event.y - centerY).toDouble(), (event.x - centerX)
                            .toDouble()
                    ) * 180 / PI).toInt()
                    val touchDxSquared = Math.abs(event.x - centerX).toDouble().pow(2.0)
                    sqrt(touchDxSquared + Math.abs(event.y - centerY).toDouble().pow(2.0))
                    val itemDxSquared = Math.abs(item.x - 20 - centerX).toDouble().pow(2.0)
                    sqrt(itemDxSquared + Math.abs(item.y - 20 - centerY).toDouble().pow(2.0))
                    // Same dot position onDraw used, from the current animation radius.
                    val pointX: Float =
                        (centerX + cos(
                            item.angle * PI / 180
                        ) * (if (item.radius > animationRadius) animationRadius.toDouble() else item.radius)).toFloat()
                    val pointY: Float =
                        (centerY + sin(
                            item.angle * PI / 180
                        ) * (if (item.radius > animationRadius) animationRadius.toDouble() else item.radius)).toFloat()
                    // Both angles negative: they must lie within 5 degrees of each other.
                    if (degrees < 0 && item.angle < 0) {
                        if (abs(item.angle) >= abs(degrees) - 5
                            && abs(item.angle) <= abs(degrees) + 5
                            && item.angle >= degrees - 5
                            && item.angle <= degrees + 5
                        ) {
                            // Within a 30 px box around the dot the item is opened; a press in the
                            // item's direction but off its dot only selects it.
                            if (pointX > event.x - 20 - 10 && pointX < event.x + 20 + 10
                                && pointY > event.y - 20 - 10 && pointY < event.y + 20 + 10
                            ) {
                                (clickListener as NodeSelectListener?)?.onNodeOpened(
                                    i
                                )
                            } else {
                                (clickListener as NodeSelectListener?)?.onNodeSelected(
                                    i
                                )
                            }
                        }
                    } else if (degrees < 0 && item.angle >= 0) {
                        // Touch above the center but item stored as a positive angle: 360 minus
                        // the item angle must be within 8 of the touch angle's size, e.g. item 270
                        // and touch -90 give 90 against 90 and match.
                        if (360 - item.angle >= abs(degrees) - 8 && 360 - item.angle <= abs(degrees) + 8 && 360 - item.angle >= abs(
                                degrees
                            ) - 8 && 360 - item.angle <= abs(degrees) + 8
                        ) {
                            if (pointX > event.x - 20 - 10 && pointX < event.x + 20 + 10
                                && pointY > event.y - 20 - 10 && pointY < event.y + 20 + 10
                            ) {
                                (clickListener as NodeSelectListener?)?.onNodeOpened(
                                    i
                                )
                            } else {
                                (clickListener as NodeSelectListener?)?.onNodeSelected(
                                    i
                                )
                            }
                        }
                    } else if (item.angle >= degrees - 5
                        && item.angle <= degrees + 5
                    ) {
                        // Here the touch angle is 0 or more and the item angle must be within 5
                        // degrees of it, e.g. item 45 matches touches from 40 to 50.
                        if (pointX > event.x - 20 - 10 && pointX < event.x + 20 + 10
                            && pointY > event.y - 20 - 10 && pointY < event.y + 20 + 10
                        ) {
                            (clickListener as NodeSelectListener?)?.onNodeOpened(
                                i
                            )
                        } else {
                            (clickListener as NodeSelectListener?)?.onNodeSelected(
                                i
                            )
                        }
                    }
                    // The loop does not stop at a match, so several items can answer the same
                    // press, each with its own callback.
                    i++
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Takes effect on the next draw, which is also when invalid color strings would throw.
     */
    fun setCenterCircleColors(colors: Array<String>?) {
        centerCircleColors = colors
        invalidate()
    }

    /**
     * The listener must also implement NodeSelectListener, since onTouchEvent casts to it.
     */
    fun setClickListner(listener: DandelionClickListener?) {
        clickListener = listener
    }

    /**
     * A null list keeps the current items; otherwise the items are replaced and a first message
     * starts the growth loop.
     */
    fun setData(list: List<DandelionItem>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        invalidate()
        animationHandler.sendEmptyMessage(1)
    }

    /**
     * Only affects loop messages whose check runs after this call.
     */
    fun setMaxLenght(maxLength: Int) {
        this.maxLength = maxLength
    }

    /**
     * angle is in degrees and radius in pixels; x and y are written by onDraw.
     */
    class DandelionItem {
        var radius = 0.0
        var angle = 0.0
        var label: String? = null
        var fillColor: String? = null
        var selectedFillColor: String? = null
        var ringColor: String? = null
        var selectedRingColor: String? = null
        var textColor: String? = null
        var selectedTextColor: String? = null
        var dotColor: String? = null
        var selectedDotColor: String? = null
        /**
         * Chooses between the plain and selected color fields when drawing.
         */
        var selected = false
        var x = 0f
        var y = 0f
    }

    /**
     * What a touch reached: the center, the dot of an item (opened) or only its line (selected).
     */
    interface DandelionClickListener {
        fun onAddNewNode()
        fun onNodeOpened(index: Int)
        fun onNodeSelected(index: Int)
    }
}
