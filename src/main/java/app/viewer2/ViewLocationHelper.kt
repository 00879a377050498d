/*
 * Finds where a view starts on screen, with tag fallbacks and right-to-left mirroring.
 */
package app.viewer2

import android.view.View
import com.github.iielse.imageviewer.R

object ViewLocationHelper {

    var pending: Boolean = false

    fun getStartLocation(view: View?, location: IntArray) {
        view?.getLocationOnScreen(location)
        // A zero coordinate is replaced by a value stored in the view's tag; if there is none, it
        // stays 0.
        if (location[0] == 0) location[0] = view?.getTag(R.id.viewer_start_view_location_0) as? Int
            ?: 0
        if (location[1] == 0) location[1] = view?.getTag(R.id.viewer_start_view_location_1) as? Int
            ?: 0
        if (view?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors x for RTL: a screen width of 1080, x of 100 and view width of 200 give 780.
            location[0] = view.context.resources.displayMetrics.widthPixels - location[0] - view.width
        }
    }

}
