/*
 * Picks a drawer from the indicator type and forwards drawing to it. getPositionData sets the
 * drawer's two sizes. It must run before drawing, because draw positions are computed from
 * minSize.
 */
package app.indicator

import android.graphics.Canvas
import za.IndicatorOptions

class IndicatorManager(indicatorOptions: IndicatorOptions) : IndicatorDrawer {
    lateinit var mIDrawer: BaseIndicatorDrawer

    init {
        createDrawer(indicatorOptions)
    }

    fun createDrawer(indicatorOptions: IndicatorOptions) {
        // Types 2 and 4 get their own drawers, and every other value falls back to circles.
        when (indicatorOptions.indicatorType) {
            2 -> mIDrawer = RectIndicatorDrawer(indicatorOptions)
            4 -> mIDrawer = WormDrawer(indicatorOptions)
            else -> mIDrawer = CircleIndicatorDrawer(indicatorOptions)
        }
    }

    fun getPositionData(): BaseIndicatorDrawer.PositionData {
        // minSize takes the larger of the two diameters and maxSize the smaller.
        mIDrawer.minSize =
            mIDrawer.options.diameter.coerceAtLeast(mIDrawer.options.selectedDiameter)
        mIDrawer.maxSize =
            mIDrawer.options.diameter.coerceAtMost(mIDrawer.options.selectedDiameter)


        // Orientation 1 swaps the axes, so primary becomes the dot size and secondary the row
        // length.
        if (mIDrawer.options.orientation == 1) {
            mIDrawer.position.primary = mIDrawer.calculateSize()
            mIDrawer.position.secondary = mIDrawer.calculateWidth()
        } else {
            mIDrawer.position.primary = mIDrawer.calculateWidth()
            mIDrawer.position.secondary = mIDrawer.calculateSize()
        }
        // The same PositionData instance is returned and overwritten on every call.
        return mIDrawer.position
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }
}
