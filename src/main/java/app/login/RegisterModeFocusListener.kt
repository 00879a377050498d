/*
 * Applies the same enable rule as the other register listeners, but the field it checks depends on
 * activity.signupType: 0 checks phoneInput, and any other value checks codeInput. Both branches
 * then set the arrow icon's clickability and saturation, 1F when enabled and 0F when disabled.
 */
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
    override fun onFocusChanged(hasFocus: Boolean) {
        // signupType is read on every focus change, so a mode switch takes effect at the next
        // event without a new listener. For example, signupType 1 with the phone filled but the
        // code empty disables the arrow.
        if (activity.signupType == 0) {
            // While the field still has focus the arrow is disabled even if it holds text; it is
            // enabled only after blur with non-blank text.
            if (!hasFocus && !TextUtils.isEmpty(
                    activity.binding!!.phoneInput.getEdiTextString()
                        .trim()
                )
            ) {
                activity.binding!!.arrowIcon.isClickable = true
                val binding = activity.binding!!
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 1F), binding.arrowIcon)
            } else {
                activity.binding!!.arrowIcon.isClickable = false
                val binding = activity.binding!!
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 0F), binding.arrowIcon)
            }
        } else {
            if (!hasFocus && !TextUtils.isEmpty(
                    activity.binding!!.codeInput.getEdiTextString().trim()
                )
            ) {
                activity.binding!!.arrowIcon.isClickable = true
                val binding = activity.binding!!
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 1F), binding.arrowIcon)
            } else {
                activity.binding!!.arrowIcon.isClickable = false
                val binding = activity.binding!!
                ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.arrowIcon, "binding.arrowIcon", binding.arrowIcon, "imageView", 0F), binding.arrowIcon)
            }
        }
    }
}
