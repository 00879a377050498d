/*
 * Handles the keyboard's Done action on the tag field of ExploreEditActivity: empty text only
 * hides the soft keyboard, while any text is handed to the activity's addTag().
 */
package app.explore.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtatra.main.explore.activity.ExploreEditActivity

class ExploreEditorActionListener(private val activity: ExploreEditActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) { // 判断是否是“完成”键
            if (textView.text.toString().isEmpty()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow needs a window token, so the focused view's token is
                // used and the content frame's token serves when nothing has focus.
                if (activity.currentFocus != null)
                    imm.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0); //隐藏键盘
                else
                    imm.hideSoftInputFromWindow(
                        activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
                    )
            } else activity.addTag()
        }
        // Returning false marks the action as not consumed, so the default editor handling still
        // runs after this.
        return false
    }

}
