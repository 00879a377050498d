/*
 * Clips a ConstraintLayout, including its background and children, to a rounded rectangle. The
 * corner size is read from attributes once in the constructor. onMeasure sizes bounds and rebuilds
 * clipPath, and draw applies that path to the canvas before the layout paints anything. As a
 * result, the shape follows the size from the latest measure pass.
 */
package com.evtatra.main.widget.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.R

class RoundLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var corner: Float
    private var leftTopCorner = 0f
    private var leftBottomCorner = 0f
    private var rightTopCorner = 0f
    private var rightBottomCorner: Float

    private var clipPath: Path? = null
    private var bounds: RectF? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
        // Without the attribute, the uniform corner falls back to 4 pixels, because getDimension
        // returns its default value without converting it.
        corner = typedArray.getDimension(R.styleable.RoundLayout_corner, 4f)
        leftTopCorner = typedArray.getDimension(R.styleable.RoundLayout_left_top_corner, 0f)
        leftBottomCorner = typedArray.getDimension(R.styleable.RoundLayout_left_bottom_corner, 0f)
        rightTopCorner = typedArray.getDimension(R.styleable.RoundLayout_right_top_corner, 0f)
        rightBottomCorner = typedArray.getDimension(R.styleable.RoundLayout_right_bottom_corner, 0f)
        if (leftTopCorner == 0f && leftBottomCorner == 0f && rightTopCorner == 0f && rightBottomCorner == 0f) {
            leftTopCorner = corner
            leftBottomCorner = corner
            rightTopCorner = corner
        }
        clipPath = Path()
        bounds = RectF()
        typedArray.recycle()
    }

    /**
     * Overriding draw rather than onDraw puts the clip in place before the background and the
     * children are drawn, so both are trimmed to the rounded shape.
     */
    override fun draw(canvas: Canvas) {
        canvas?.save()
        clipPath?.let { canvas?.clipPath(it) }
        super.draw(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        bounds?.set(0f, 0f, width, height)
        // The path is reset on every measure pass, so it holds only the rounded rectangle for the
        // current size.
        clipPath?.reset()
        // Every corner of the path uses the single corner value for both its x and y radius.
        bounds?.let { clipPath?.addRoundRect(it, corner, corner, Path.Direction.CW) }
        setMeasuredDimension(width.toInt(), height.toInt())
    }
}
