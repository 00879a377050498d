/*
 * Draws each indicator shape as a plain rectangle from the inherited rectF, ignoring x and y.
 */
package app.indicator

import android.graphics.Canvas
import za.IndicatorOptions

class RectIndicatorDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {
    override fun drawShape(canvas: Canvas, x: Float, y: Float) {
        canvas.drawRect(rectF, paint)
    }
}
