/*
 * One static call that makes the activity's status bar fully transparent; nothing else in the
 * window is changed.
 */
package screen

import android.app.Activity
import android.graphics.Color

/**
 * Full-screen setup of a details screen: the status bar turns transparent so the screen's own
 * header shows beneath it.
 */
object ScreenCompat {
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
