/*
 * A plain View that fills its whole bounds with one translucent colour. overlayPaint holds the
 * colour, setOverlayColor replaces it and triggers a redraw, and onDraw paints a single rectangle
 * from 0,0 to width by height.
 */
package com.evtatra.main.opengl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frosted panel behind captions, buttons and bars. No blur library is in the build, so it
 * does not blur what lies behind it: it draws a translucent overlay of its overlay colour over
 * its bounds, which keeps the text on it readable the way the blur did.
 */
class ShapeBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // This colour is used until setOverlayColor is first called.
        color = Color.parseColor("#33666666")
    }

    /**
     * The colour drawn over the panel, alpha included; the view redraws at once.
     */
    fun setOverlayColor(color: Int) {
        // An unchanged colour returns early, which avoids a needless redraw.
        if (overlayPaint.color == color) return
        overlayPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
    }
}
