/*
 * Wraps a PopupWindow around a layout inflated in the config's activity, set so that a touch
 * outside closes it and so that it can take keyboard input. On every dismissal, whether from
 * dismiss() or an outside touch, onDismiss puts the activity window's alpha back to 1.0 and then
 * calls the optional dismissCallback.
 */
package app.search

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

@Suppress("unused")
class PopupWindowHelper(config: PopupConfig) : PopupWindow.OnDismissListener {
    /**
     * The view is inflated with a null parent, so the layout root's own layout params are dropped
     * and the popup size comes only from config width and height.
     */
    val contentView: View = LayoutInflater.from(config.activity).inflate(config.layoutRes, null)
    val popupWindow: PopupWindow = PopupWindow(contentView, config.width, config.height).apply {
        isOutsideTouchable = true
        // A colour value of 0 gives a fully transparent background, so only the inflated view is
        // visible.
        setBackgroundDrawable(ColorDrawable(0))
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setOnDismissListener(this@PopupWindowHelper)
    }

    val activity: Activity = config.activity
    var dismissCallback: OnDismissCallback? = null

    /**
     * Checking isShowing first makes a second call do nothing; a real dismissal runs onDismiss
     * below.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    interface OnDismissCallback {
        fun onDismiss()
    }

    /**
     * activity must be set before the helper is built, since the constructor reads it and an unset
     * lateinit throws; width and height default to 0.
     */
    class PopupConfig {
        lateinit var activity: Activity
        var layoutRes: Int = 0
        var width: Int = 0
        var height: Int = 0
        var dimAlpha: Float = 0.5f
    }

    override fun onDismiss() {
        val lp = activity.window.attributes
        lp.alpha = 1.0f
        activity.window.attributes = lp
        // The callback runs after the window alpha is restored, so it sees the window fully
        // opaque.
        dismissCallback?.onDismiss()
    }
}
