/*
 * Sets a view's two focus flags and, when focusable is true, asks for focus. It does not show the
 * keyboard itself.
 */
package util

import android.view.View

/**
 * Makes a view ready to take typing before the soft keyboard is shown on it.
 */
object KeyboardUtil {

    /**
     * Sets both focus flags and, when the view may take focus, moves focus to it, since the
     * keyboard only opens on the focused view.
     */
    @JvmStatic
    fun setFocusable(view: View, focusable: Boolean, focusableInTouchMode: Boolean) {
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusableInTouchMode
        if (focusable) {
            view.requestFocus()
        }
    }
}
