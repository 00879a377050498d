/*
 * Clips an image view, both the image and the background, to a rounded rectangle with a 4 dp
 * radius. onMeasure records the measured size, and draw builds the rounded clip path from it
 * before the normal image drawing runs.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SldeCornersImagView : AppCompatImageView {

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
        // Built from the size saved by the last onMeasure, not from the layout bounds.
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
        // Keeps the size super measured and only copies it for draw.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    init {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 px to 4 dp: at density 3 this gives 12.5 px.
        cornerRadius = (density * 4) + 0.5f
    }
}
