package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.SetPasswordActivity
import input.InputStateListener
import kotlin.text.trim

/** 密码框状态监听：更新确认按钮的可点击状态与灰度。 */
internal class SetPasswordConfirmFocusListener(
    private val activity: SetPasswordActivity,
) : InputStateListener {
    /**
     * Here the password field drives confirmButton. It is clickable only after focus leaves with
     * non-blank text, and grey with saturation 0 otherwise.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(
                SetPasswordActivity.bindingOf(activity).passwordTv
                    .ediTextString
                    .trim()
            )
        ) {
            SetPasswordActivity.bindingOf(activity).confirmButton.isClickable = true
            val binding = SetPasswordActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.confirmButton, "binding.confirmButton", binding.confirmButton, "imageView", 1F), binding.confirmButton)
        } else {
            SetPasswordActivity.bindingOf(activity).confirmButton.isClickable = false
            val binding = SetPasswordActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.confirmButton, "binding.confirmButton", binding.confirmButton, "imageView", 0F), binding.confirmButton)
        }
    }
}
