package app.log

import android.os.Build

/**
 * What the running Android version can do.
 */
object SystemCapabilities {

    /**
     * True from Android 6.0 (API 23), which added dark status bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).
     */
    @JvmStatic
    fun supportsLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
