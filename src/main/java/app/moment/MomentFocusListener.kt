/*
 * Saves the text item when an editor loses focus: always if the activity's static skipKeyboardHide
 * flag is set, otherwise only if the first editor holds text. Gaining focus sets skipNextAppend
 * instead.
 */
package app.moment

import android.text.TextUtils
import android.view.View
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.ScrollEditText

class MomentFocusListener(private val activity: MomentActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (MomentActivity.skipKeyboardHide) {
                activity.saveTextItem()
            } else {
                val editText = activity.textEditors[0].editText!!
                if (!TextUtils.isEmpty(editText.text.toString())) activity.saveTextItem()
            }
        } else {
            activity.skipNextAppend = true
        }
    }
}
