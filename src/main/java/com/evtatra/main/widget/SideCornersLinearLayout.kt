/*
 * Clips a ConstraintLayout and all of its children to a rounded rectangle. onMeasure records the
 * measured size. draw builds a clip path of that size, using the radius set in init, before the
 * normal drawing runs.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class SideCornersLinearLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0f

    final override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        // The clip uses the size saved by the last onMeasure, not the laid-out bounds.
        val rectF = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        if (cornerRadius > 0f) {
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)
        } else {
            path.addRoundRect(
                rectF,
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                Path.Direction.CCW
            )
        }
        canvas.clipPath(path)
        super.draw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Sets the same size that super just measured. The override only exists to capture the
        // size for draw.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    init {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 px to 4 dp: at density 3 this gives 12.5 px.
        cornerRadius = (density * 4) + 0.5f
    }
}
