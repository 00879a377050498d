package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.RegisterActivity
import input.InputStateListener

/** 按注册方式（signupType）检查对应输入框，更新注册按钮状态。 */
internal class RegisterModeFocusListener(
    private val activity: RegisterActivity,
) : InputStateListener {
    /**
     * signupType 0 checks the email field; any other value checks the phone field.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (activity.signupType == 0) {
            // Enabled only after leaving focus with non-blank text. Whitespace-only text counts as
            // empty, and gaining focus always disables the button.
            if (!hasFocus && !TextUtils.isEmpty(
                    RegisterActivity.bindingOf(activity).emailEditText.ediTextString
                        .trim()
                )
            ) {
                RegisterActivity.bindingOf(activity).registerButton.isClickable = true
                val binding = RegisterActivity.bindingOf(activity)
                // Saturation 1 shows the button in full colour; 0 renders it grey.
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 1F), binding.registerButton)
            } else {
                RegisterActivity.bindingOf(activity).registerButton.isClickable = false
                val binding = RegisterActivity.bindingOf(activity)
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 0F), binding.registerButton)
            }
        } else {
            // The phone branch follows the same rule as email, reading phoneEditText instead.
            if (!hasFocus && !TextUtils.isEmpty(
                    RegisterActivity.bindingOf(activity).phoneEditText.ediTextString.trim()
                )
            ) {
                RegisterActivity.bindingOf(activity).registerButton.isClickable = true
                val binding = RegisterActivity.bindingOf(activity)
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 1F), binding.registerButton)
            } else {
                RegisterActivity.bindingOf(activity).registerButton.isClickable = false
                val binding = RegisterActivity.bindingOf(activity)
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.registerButton, "binding.registerButton", binding.registerButton, "imageView", 0F), binding.registerButton)
            }
        }
    }
}
