/*
 * Runs on every focus change of the set-password input. It first switches imageView41 in the same
 * way as the confirm listener, then checks confirmInput's untrimmed text. Text shorter than 8
 * characters shows a count error unless it is empty; longer text must match a pattern of 8 to 16
 * word characters or listed symbols. Text that passes clears the error and resets the underline
 * color from the KEY_THEME setting.
 */
package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.R
import com.evtatra.main.ui.login.SetPasswordActivity
import input.InputStateListener
import java.util.regex.Pattern
import kotlin.text.trim
import app.util3.KvStore

/**
 * 设置密码页输入框监听：更新确认按钮状态，并校验密码长度与格式。
 */
internal class SetPasswordFocusListener(
    private val activity: SetPasswordActivity,
) : InputStateListener {
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(
                SetPasswordActivity.bindingOf(activity).confirmInput.getEdiTextString()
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
        // Validation uses the raw text rather than the trimmed text, and it runs whether focus was
        // gained or lost. Empty text returns without any message.
        if (SetPasswordActivity.bindingOf(activity).confirmInput
                .getEdiTextString().length < 8
        ) {
            if (SetPasswordActivity.bindingOf(activity).confirmInput
                    .getEdiTextString().length > 0
            ) {
                activity.showFieldError(
                    SetPasswordActivity.bindingOf(activity).confirmInput,
                    activity.resources.getString(R.string.login_check_password_count_error_msg),
                )
            }
            return
        }
        val pwd = SetPasswordActivity.bindingOf(activity).confirmInput
            .getEdiTextString()
        // \w covers letters, digits and underscore. "abc12345" passes, "abc 1234" fails because of
        // the space, and a 17-character string gets past the length check but fails here, showing
        // the format error.
        val passwordPattern = "^([\\w“~@#$^”]){8,16}$"
        if (!Pattern.matches(passwordPattern, pwd)) {
            activity.showFieldError(
                SetPasswordActivity.bindingOf(activity).confirmInput,
                activity.resources.getString(R.string.login_check_password_error_msg),
            )
            return
        }
        // Reached only when the text is valid, so any shown error is cleared and the line color
        // restored.
        val passwordTv = SetPasswordActivity.bindingOf(activity).confirmInput
        passwordTv.showErrorMsg(false, "")
        // A stored KEY_THEME of 1 selects color_cccccc; any other value selects color_333333.
        if (KvStore.getInt("KEY_THEME") == 1) {
            passwordTv.setmLineColor(
                activity.resources.getColor(R.color.color_cccccc, null),
            )
        } else {
            passwordTv.setmLineColor(
                activity.resources.getColor(R.color.color_333333, null),
            )
        }
    }
}
