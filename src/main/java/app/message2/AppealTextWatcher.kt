/*
 * Keeps an appeal dialog's character counter and submit-button colour in step with its input after
 * each edit.
 */
package app.message2

import android.text.Editable
import android.text.TextWatcher
import theme.ThemeManager
import com.evtatra.main.R
import com.evtatra.main.message.AppealDialogFragment

class AppealTextWatcher(private val fragment: AppealDialogFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val num = s.toString().length
        // Shows the length against a limit of 500, for example 12/500 after twelve characters.
        fragment.binding!!.countText.text = "$num/500"

        // The button is greyed when the input is empty or the notice's isAppeal is 0. A null
        // noticeData does not grey it.
        if (num == 0 || fragment.noticeData?.isAppeal == 0) {
            ThemeManager.getInstance().setBackgroundColor(
                fragment.binding!!.submitButton,
                R.color.color_999999
            )

        } else {
            ThemeManager.getInstance().setBackgroundColor(
                fragment.binding!!.submitButton,
                R.color.color_222222
            )
        }
    }
}
