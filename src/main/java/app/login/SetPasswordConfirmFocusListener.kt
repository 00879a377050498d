/*
 * Enables imageView41 on the set-password screen only after focus leaves confirmInput while it
 * holds non-blank text, and disables it otherwise. Saturation 1F goes with the enabled state and
 * 0F with the disabled one.
 */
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
    override fun onFocusChanged(hasFocus: Boolean) {
        // Unlike SetPasswordFocusListener, this listener only switches the button and runs no
        // length or format check. Trimming means " " counts as empty and disables the button.
        if (!hasFocus && !TextUtils.isEmpty(
                SetPasswordActivity.bindingOf(activity).confirmInput
                    .getEdiTextString()
                    .trim()
            )
        ) {
            SetPasswordActivity.bindingOf(activity).imageView41.isClickable = true
            val binding = SetPasswordActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.imageView41, "binding.imageView41", binding.imageView41, "imageView", 1F), binding.imageView41)
        } else {
            SetPasswordActivity.bindingOf(activity).imageView41.isClickable = false
            val binding = SetPasswordActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.imageView41, "binding.imageView41", binding.imageView41, "imageView", 0F), binding.imageView41)
        }
    }
}
