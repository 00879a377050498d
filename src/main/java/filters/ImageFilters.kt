/*
 * Applies a ColorMatrix to an ImageView as its colour filter. It is stateless, and its one entry
 * point is static for Java callers.
 */
package filters

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/**
 * 图片颜色滤镜
 */
object ImageFilters {

    /**
     * Draws the view through the colour matrix, e.g. a saturation 0 matrix shows a button grey and
     * a saturation 1 matrix restores its colours.
     */
    @JvmStatic
    fun applyMatrix(matrix: ColorMatrix, view: ImageView) {
        // A new filter is built on every call and replaces any earlier one.
        view.colorFilter = ColorMatrixColorFilter(matrix)
    }
}
