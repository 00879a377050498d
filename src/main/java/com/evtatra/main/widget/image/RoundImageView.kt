/*
 * Draws the image clipped to a rounded rectangle whose four corner radii come from layout
 * attributes. The constructor resolves the radii once. onMeasure stores the measured size in
 * bounds, and onDraw rebuilds the clip path from that size before the image is drawn, so the clip
 * matches the view only after a measure pass.
 */
package com.evtatra.main.widget.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtatra.main.R

class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radius: Float = 0f
    private var leftTopRadius: Float = 0f
    private var leftBottomRadius: Float = 0f
    private var rightTopRadius: Float = 0f
    private var rightBottomRadius: Float = 0f

    private var clipPath: Path? = null
    private var bounds: RectF? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = typedArray.getDimension(R.styleable.RoundImageView_radius, 0f)
        leftTopRadius = typedArray.getDimension(R.styleable.RoundImageView_left_top_radius, 0f)
        leftBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_left_bottom_radius, 0f)
        rightTopRadius = typedArray.getDimension(R.styleable.RoundImageView_right_top_radius, 0f)
        rightBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_right_bottom_radius, 0f)
        // Setting any single corner attribute turns off the uniform radius: with radius 12 and
        // left_top_radius 20, only the top-left corner is rounded (20), and the other three stay
        // square.
        if (leftTopRadius == 0f && leftBottomRadius == 0f && rightTopRadius == 0f && rightBottomRadius == 0f) {
            leftTopRadius = radius
            leftBottomRadius = radius
            rightTopRadius = radius
            rightBottomRadius = radius
        }
        clipPath = Path()
        bounds = RectF()
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // addRoundRect reads this array as x,y radius pairs, clockwise from the top-left corner,
        // so each corner value appears twice to give circular corners.
        val radiusL = floatArrayOf(
            leftTopRadius, leftTopRadius,
            rightTopRadius, rightTopRadius,
            rightBottomRadius, rightBottomRadius,
            leftBottomRadius, leftBottomRadius
        )
        // The path is cleared and the rectangle added again on every draw, so the path always
        // holds a single shape matching the current bounds.
        clipPath?.reset()
        if (bounds != null) clipPath?.addRoundRect(bounds!!, radiusL, Path.Direction.CW)
        // The clip is set before super.onDraw, so the drawable is painted only inside the rounded
        // shape.
        clipPath?.let { canvas?.clipPath(it) }
        super.onDraw(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // bounds covers the whole measured view from its own origin, in pixels, and onDraw clips
        // to exactly this area.
        bounds?.set(0f, 0f, width, height)
    }
}
