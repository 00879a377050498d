/*
 * Touch listener that hides the soft keyboard each time the view it is attached to is touched,
 * then lets the touch go on to the view's normal handling.
 */
package app.log

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

class HideKeyboardOnTouchListener(val activity: Activity) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // 隐藏键盘
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The focused view's window token is preferred. With nothing focused, the activity's
        // content frame supplies a token from the same window, and that frame must be a
        // FrameLayout for the cast.
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow((activity.findViewById<View>(android.R.id.content) as FrameLayout).windowToken, 0)
        }
        // 返回 false 以允许事件继续传播
        return false
    }
}
