/*
 * Converts dp to pixels and reads the screen and navigation-bar sizes from the context's current
 * display metrics and resources.
 */
package app.log

import android.content.Context

object DisplayUtils {
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 makes truncation round to nearest, but this Float keeps the offset. For
        // example, 3 dp at density 2.0 returns 6.5 here and 6 from dpToPxInt.
        return dp * scale + 0.5f
    }

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // If the platform defines no such dimen, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getScreenWidth(context: Context): Int {
        return context.getResources().getDisplayMetrics().widthPixels
    }
}
