/*
 * Clips a ConstraintLayout and its children to a rounded rectangle with an 8 dp radius. onMeasure
 * saves the measured size, and draw turns that size into a rounded clip path before the normal
 * drawing runs.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 圆角
 */
open class SideCornersLinearLayout2 : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0f

    final override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        // Sized from the last onMeasure, so a later layout of a different size is clipped to the
        // measured size.
        val rectF = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.clipPath(path)
        super.draw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Keeps the size super measured and only copies it into the fields draw reads.
        setMeasuredDimension(viewWidth,viewHeight)
    }

    init {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 px to 8 dp: at density 2 this gives 16.5 px.
        cornerRadius = (density * 8) + 0.5f
    }
}
