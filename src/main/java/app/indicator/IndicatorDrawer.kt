/*
 * Contract for anything that can paint an indicator onto a canvas.
 */
package app.indicator

import android.graphics.Canvas

interface IndicatorDrawer {
    fun draw(canvas: Canvas)
}
