/*
 * Toggles the soft keyboard for MomentActivity based on the shared MomentActivity.skipKeyboardHide
 * flag. When the flag is set, it hides the keyboard. When the flag is clear and the editor
 * container is not visible, it shows the input area, moves focus from the first edit text to the
 * compose input and opens the keyboard.
 */
package app.moment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.evtatra.main.ui.moment.MomentActivity
import app.comment.CommentResourceCallback
import functional.Consumer2

/**
 * MomentActivity 的回调：按状态收起软键盘，或显示撰写输入框并弹出软键盘。
 */
class KeyboardToggleListener(
    private val activity: MomentActivity
) : Consumer2<Any?>, CommentResourceCallback {
    override fun accept(o: Any?) {
        if (MomentActivity.skipKeyboardHide) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding needs a window token, so when no view has focus the content frame's token is
            // used instead.
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } else {
                imm.hideSoftInputFromWindow(
                    (activity.findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                    0
                )
            }
        } else {
            // When the editor container is already visible, nothing happens.
            if (activity.binding!!.editorContainer.visibility != View.VISIBLE) {
                activity.showOrHideInput(true)
                activity.binding!!.firstEditText.clearFocus()
                val editText = activity.binding!!.composeInput.getEditText()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText, true, true)
                imm.showSoftInput(editText, 2)
            }
        }
    }

}
