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
    /**
     * Checks the account field, not a name field. Register is enabled only on focus loss with
     * non-blank text.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(RegisterActivity.bindingOf(activity).accountEditText.ediTextString.trim())) {
            RegisterActivity.bindingOf(activity).registerButton.isClickable = true
            val nick = RegisterActivity.bindingOf(activity)
            // Saturation 1 gives full colour; the 0 below renders it grey.
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(nick.registerButton, "binding.registerButton", nick.registerButton, "imageView", 1F), nick.registerButton)
        } else {
            RegisterActivity.bindingOf(activity).registerButton.isClickable = false
            val nick = RegisterActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(nick.registerButton, "binding.registerButton", nick.registerButton, "imageView", 0F), nick.registerButton)
        }
    }
}
