/*
 * The outline is computed from the view's current size each time it is requested, so it follows
 * resizes. For example, corner 12 on a 200×100 view gives a 200×100 rectangle with radius 12.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives a view a rounded-rectangle outline over its whole size, with the corner radius in pixels,
 * so a view that clips to its outline shows rounded corners.
 */
class RoundOutlineProvider(private val corner: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, corner.toFloat())
    }
}
