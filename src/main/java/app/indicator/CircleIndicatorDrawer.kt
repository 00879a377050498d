/*
 * Draws a row of circle dots in the normal color, then draws the selected indicator over them. The
 * shape and motion of the selected indicator depend on the animation type, currentPosition and
 * progress. Every x and y is a dot centre measured from minSize / 2. drawDot shifts both by 3,
 * which matches the 6 added in calculateSize and calculateWidth. minSize and maxSize must already
 * be set, and IndicatorManager.getPositionData sets them.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.RectF
import za.IndicatorOptions

class CircleIndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseIndicatorDrawer(indicatorOptions) {
    private val rectF = RectF()

    override fun draw(canvas: Canvas) {
        // A single dot is drawn only when showForSingle is set, and zero dots draw nothing.
        if (options.count > 1 || (options.showForSingle && options.count == 1)) {
            val selectedDiameter = options.diameter
            paint.setColor(options.normalColor)
            var x: Float
            var y: Float

            for (i in 0..<options.count) {
                // Dots are spaced by diameter + gap: with minSize 10, diameter 8 and gap 6, dot 2
                // is centred at 5 + 2 × 14 = 33 and drawn at 36.
                x = minSize / 2F + i * (options.diameter + options.gap)
                y = minSize / 2F
                drawDot(canvas, x, y, selectedDiameter / 2F)
            } //for
            // The selected shape is drawn after the loop so it covers the normal dot beneath it.
            drawSelected(canvas)
        } //if
    }

    private fun drawDot(canvas: Canvas, x: Float, y: Float, selectedDiameter: Float) {
        canvas.drawCircle(3 + x, 3 + y, selectedDiameter, paint)
    }

    private fun drawSelected(
        canvas: Canvas
    ) {
        paint.setColor(options.selectedColor)
        // Any other animation type draws no selected shape, which leaves only the normal dots.
        when (options.animationType) {
            0 -> {
                val currentX =
                    minSize / 2F + options.currentPosition * (options.diameter + options.gap)
                val nextX =
                    minSize / 2F + ((options.currentPosition + 1) % options.count) * (options.diameter + options.gap)
                val distance = nextX - currentX
                val x = currentX + distance * options.progress
                drawDot(canvas, x, minSize / 2F, options.selectedDiameter / 2F)
            }

            3 -> {
                val gap = options.diameter + options.gap
                val diameter = options.diameter
                val progress = options.progress
                val currentXOfColor =
                    minSize / 2F + options.currentPosition * (options.diameter + options.gap)

                // The left edge stays still until progress 0.5, and the right edge grows until
                // then. With a local gap of 14, diameter 8 and centre 5, progress 0.25 gives left
                // 4 and right 19, and 0.75 gives left 11 and right 26, including the 3 padding.
                val offset = (progress - 0.5f) * gap * 2f
                val rectLeft = (currentXOfColor + offset.coerceAtLeast(0f)) - options.diameter / 2f
                val extralPadding = 3f
                val rectRight: Float =
                    (currentXOfColor + (progress * gap * 2f).coerceAtMost(gap)) + options.diameter / 2f + extralPadding
                rectF.set(rectLeft + extralPadding, 0f + extralPadding, rectRight, diameter + extralPadding)
                canvas.drawRoundRect(rectF, diameter, diameter, paint)
            }

            2 -> {
                val currentXOfColor =
                    minSize / 2F + options.currentPosition * (options.diameter + options.gap)
                val nextX =
                    minSize / 2F + ((options.currentPosition + 1) % options.count) * (options.diameter + options.gap)
                val distance = nextX - currentXOfColor
                val x = currentXOfColor + distance * options.progress
                val y = minSize / 2F
                drawDot(canvas, x, y, options.selectedDiameter / 2F)
            }

            5 -> {
                val positionOfColor = options.currentPosition
                val progress = options.progress
                val cXOfColor =
                    minSize / 2F + positionOfColor * (options.diameter + options.gap)
                val cY = minSize / 2F
                // This is a cross-fade: as progress goes from 0 to 1, the current dot moves from
                // selectedColor to normalColor and the next dot moves the opposite way.
                paint.setColor(
                    colorEvaluator
                        ?.evaluate(progress, options.selectedColor, options.normalColor) as Int
                )
                val diameter = options.diameter / 2F
                drawDot(canvas, cXOfColor, cY, diameter)

                //计算右边圆圈
                paint.setColor(
                    colorEvaluator
                        ?.evaluate(1 - progress, options.selectedColor, options.normalColor) as Int
                )
                var cXRight: Float
                // After the last dot, the fade continues on dot 0.
                if (positionOfColor == options.count - 1) {
                    cXRight = minSize / 2F + 0 * (options.diameter + options.gap)
                } else {
                    cXRight = cXOfColor + options.gap + options.diameter
                }

                drawDot(canvas, cXRight, cY, options.selectedDiameter / 2F)
            }

            4 -> {
                val currentPosition = options.currentPosition
                val progress = options.progress

                val cXLeft =
                    minSize / 2F + currentPosition * (options.diameter + options.gap)
                val cY = minSize / 2F
                // At progress 1 the current dot has fully handed over and is not drawn.
                if (progress < 1) {
                    paint.setColor(
                        colorEvaluator
                            ?.evaluate(progress, options.selectedColor, options.normalColor) as Int
                    )
                    // The radius shrinks linearly from selectedDiameter / 2 to diameter / 2: with
                    // 10 and 6 at progress 0.5, both dots have radius 4.
                    drawDot(
                        canvas, cXLeft, cY, options.selectedDiameter / 2F -
                        (options.selectedDiameter / 2F - options.diameter / 2F) * progress
                    )
                }

                if (currentPosition == options.count - 1) {
                    paint.setColor(
                        colorEvaluator
                            ?.evaluate(progress, options.normalColor, options.selectedColor) as Int
                    )
                    val cenX = minSize / 2F
                    // From the last position, dot 0 grows instead, with its radius moving from
                    // maxSize / 2 to minSize / 2.
                    val diameter = ((minSize / 2F) - (maxSize / 2F)) * progress + (maxSize / 2F)
                    drawDot(canvas, cenX, cY, diameter)
                } else if (progress > 0) {
                    paint.setColor(
                        colorEvaluator
                            ?.evaluate(progress, options.normalColor, options.selectedColor) as Int
                    )
                    val cenX = cXLeft + options.gap
                    val diameter =
                        ((options.selectedDiameter / 2F) - (options.diameter) / 2F) * progress + (options.diameter) / 2F
                    // The next dot is centred one step, gap + diameter, to the right of the
                    // current dot.
                    drawDot(canvas, cenX + options.diameter, cY, diameter)
                }
            }

            else -> {}
        }
    }

    override fun calculateSize(): Int {
        // The height is the larger diameter plus 3 padding on each side.
        return minSize.toInt() + 6
    }
}
