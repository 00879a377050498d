/*
 * Validates email and phone input and shows or hides the soft keyboard for an activity.
 */
package app.log

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.util.regex.Pattern

object InputUtils {
    fun isEmail(content: String): Boolean {
        val p: Pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
        val m = p.matcher(content)
        return m.matches()
    }

    fun isValidPhone(content: String, countryCode: String): Boolean {
        // Code 86 is checked locally: exactly 11 digits starting with 1, with no spaces, dashes or
        // prefix. Any other code goes through libphonenumber.
        if (countryCode == "86") {
            return Pattern.matches("^(1)\\d{10}$", content)
        } else {
            val helper = PhoneNumberUtil.getInstance()
            // countryCode must contain only digits. A non-numeric value throws here, because only
            // the parse below is guarded.
            val regionCode = helper.getRegionCodeForCountryCode(countryCode.toInt())
            val headPhoneNumber: PhoneNumber
            try {
                headPhoneNumber = helper.parse(content, regionCode)
            } catch (ignore: Exception) {
                // Any parse failure, such as text that is not a number at all, counts as invalid
                // instead of propagating.
                return false
            }
            // The parsed number must be valid for the region its calling code and leading digits
            // pick.
            return helper.isValidNumber(headPhoneNumber)
        }
    }

    /*
* 隐藏软件盘
* */
    fun hideKeyboard(context: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (context.currentFocus != null) {
            imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow((context.findViewById<View>(android.R.id.content) as FrameLayout).windowToken, 0)
        }
    }

    fun showKeyboard(context: Activity, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        // Focus is enabled and requested before showSoftInput, which acts on the view that holds
        // input focus.
        editText.requestFocus()
        imm.showSoftInput(editText, 2)
    }
}
