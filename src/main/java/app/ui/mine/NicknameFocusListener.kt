/*
 * When the nickname field gains focus, marks the keyboard as visible, trims the nickname and
 * forces the soft keyboard up. Losing focus does nothing here.
 */
package app.ui.mine

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.ui.main.MineFragment

class NicknameFocusListener(private val fragment: MineFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.keyboardVisible = true

            fragment.trimNickname()

            // 显示软键盘
            fragment.hostActivity?.let { activity ->
                val editText = fragment.binding!!.nickNameView
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    // The field is made focusable before showSoftInput so the keyboard has a
                    // focusable target.
                    util.KeyboardUtil.setFocusable(editText, true, true)

                    // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
                    showSoftInput(editText, InputMethodManager.SHOW_FORCED)
                }
            }
        }
    }
}
