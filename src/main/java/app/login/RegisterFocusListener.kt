/*
 * Enables the register arrow icon only when focus has left the phone field and its trimmed text is
 * non-empty. Any other case, including the field gaining focus, disables it.
 */
package app.login

import filters.ImageFilters
import android.text.TextUtils
import app.util.AppUtils
import com.evtatra.main.ui.login.RegisterActivity
import input.InputStateListener

/** 注册页输入框状态监听：更新注册按钮的可点击状态与灰度。 */
internal class RegisterFocusListener(
    private val activity: RegisterActivity,
) : InputStateListener {
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !TextUtils.isEmpty(activity.binding!!.phoneInput.getEdiTextString().trim())) {
            activity.binding!!.arrowIcon.isClickable = true
            val binding = activity.binding!!
            // Saturation 1F goes with the clickable state and 0F with the disabled one, so the
            // icon's look tracks whether a tap does anything.
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 1F), binding.arrowIcon)
        } else {
            activity.binding!!.arrowIcon.isClickable = false
            val binding = activity.binding!!
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 0F), binding.arrowIcon)
        }
    }
}
