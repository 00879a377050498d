package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.MobileOperationActivity
import input.InputStateListener

/** 验证码输入框状态监听：更新登录按钮的可点击状态与灰度。 */
internal class MobileCodeFocusListener(
    private val activity: MobileOperationActivity,
) : InputStateListener {
    /**
     * Enables sign-in only when focus leaves and the trimmed code is non-empty. Gaining focus
     * always disables it, even with text present.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(
                MobileOperationActivity.bindingOf(activity).codeEditText.ediTextString
                    .trim()
            )
        ) {
            MobileOperationActivity.bindingOf(activity).signInButton.isClickable = true
            val binding = MobileOperationActivity.bindingOf(activity)
            // Saturation 1 shows the button in full colour; the 0 below renders it grey.
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.signInButton, "binding.signInButton", binding.signInButton, "imageView", 1F), binding.signInButton)
        } else {
            MobileOperationActivity.bindingOf(activity).signInButton.isClickable = false
            val binding = MobileOperationActivity.bindingOf(activity)
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.signInButton, "binding.signInButton", binding.signInButton, "imageView", 0F), binding.signInButton)
        }
    }
}
