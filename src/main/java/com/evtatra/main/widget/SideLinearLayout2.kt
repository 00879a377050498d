/*
 * Clips a LinearLayout and its children to a rounded rectangle with a 10 dp radius. onMeasure
 * saves the measured size, and draw turns it into a rounded clip path before the normal drawing
 * runs.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

open class SideLinearLayout2 : LinearLayout {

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
        // Uses the width and height saved by the last onMeasure.
        val rectF = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.clipPath(path)
        super.draw(canvas)
    }


    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = measuredHeight
        // also stores the measured width in viewWidth while passing it through unchanged.
        setMeasuredDimension(measuredWidth.also { viewWidth = it }, viewHeight)
    }

    init {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 px to 10 dp: at density 2 this is 20.5 px.
        cornerRadius = (density * 10) + 0.5f
    }
}
