/*
 * Holds the state shared by dot indicator drawers: options, an anti-aliased paint, the two sizes
 * and a reusable position result. Subclasses do the drawing, and the two sizes must be set before
 * measuring.
 */
package app.indicator

import android.animation.ArgbEvaluator
import android.graphics.Paint
import za.IndicatorOptions

abstract class BaseIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer {
    var options: IndicatorOptions = indicatorOptions

    var paint: Paint = Paint()

    var minSize: Float = 0F
    var maxSize: Float = 0F

    val position: PositionData = PositionData()

    var colorEvaluator: ArgbEvaluator? = null

    init {
        paint.setAntiAlias(true)
        // In the circle drawer, only the branches for types 4 and 5 use the evaluator.
        if (options.animationType == 4 || options.animationType == 5) {
            colorEvaluator = ArgbEvaluator()
        }
    }

    fun calculateWidth(): Int {
        // Example: count 3, minSize 10, maxSize 8 and gap 6 give 10 + 12 + 16 = 38, and adding 6
        // gives 44.
        val width = minSize + options.gap * (options.count - 1) + maxSize * (options.count - 1)
        return width.toInt() + 6
    }

    open fun calculateSize(): Int {
        return options.maxDiameter.toInt() + 3
    }

    inner class PositionData {
        var primary: Int = 0
        var secondary: Int = 0
    }
}
