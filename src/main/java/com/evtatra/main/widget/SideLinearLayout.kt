/*
 * Clips a LinearLayout and everything it draws to a rounded rectangle with a 4 dp radius.
 * onMeasure stores the measured width and height. draw builds the clip path from those values and
 * then lets the normal drawing run inside it.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

open class SideLinearLayout : LinearLayout {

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
        // Uses the size recorded by the last onMeasure, not the current layout bounds.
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
        // Re-applies the size super measured, so the measured result is unchanged.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    init {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 px to 4 dp: at density 3 this is 12.5 px.
        cornerRadius = (density * 4) + 0.5f
    }
}
