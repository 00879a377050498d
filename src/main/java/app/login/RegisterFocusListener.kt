package app.login

import android.support.v4.media.c_2
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.RegisterActivity
import input.InputStateListener

/** 注册页输入框状态监听：更新注册按钮的可点击状态与灰度。 */
internal class RegisterFocusListener(
    private val activity: RegisterActivity,
) : InputStateListener {
    /**
     * Enables register only after leaving focus with non-blank account text. Whitespace-only text
     * counts as empty.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(RegisterActivity.bindingOf(activity).accountEditText.ediTextString.trim())) {
            RegisterActivity.bindingOf(activity).registerButton.isClickable = true
            val binding = RegisterActivity.bindingOf(activity)
            // Saturation 1 shows the button in full colour; the 0 below renders it grey.
            c_2.h(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 1F), binding.registerButton)
        } else {
            RegisterActivity.bindingOf(activity).registerButton.isClickable = false
            val binding = RegisterActivity.bindingOf(activity)
            c_2.h(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 0F), binding.registerButton)
        }
    }
}
