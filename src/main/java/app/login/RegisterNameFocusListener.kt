/*
 * Enables the register arrow only after focus leaves codeInput while it holds non-blank text, and
 * disables it otherwise. The local value nick is the activity's binding.
 */
package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.RegisterActivity
import input.InputStateListener

/** 注册页输入框状态监听：更新注册按钮的可点击状态与灰度。 */
internal class RegisterNameFocusListener(
    private val activity: RegisterActivity,
) : InputStateListener {
    override fun onFocusChanged(hasFocus: Boolean) {
        // The check uses trimmed text: " a " enables the arrow, "   " disables it, and the arrow
        // stays disabled whenever the field has focus.
        if (!hasFocus && !TextUtils.isEmpty(activity.binding!!.codeInput.getEdiTextString().trim())) {
            activity.binding!!.arrowIcon.isClickable = true
            val nick = activity.binding!!
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(nick.arrowIcon, "binding.arrowIcon", nick.arrowIcon, "imageView", 1F), nick.arrowIcon)
        } else {
            activity.binding!!.arrowIcon.isClickable = false
            val nick = activity.binding!!
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(nick.arrowIcon, "binding.arrowIcon", nick.arrowIcon, "imageView", 0F), nick.arrowIcon)
        }
    }
}
