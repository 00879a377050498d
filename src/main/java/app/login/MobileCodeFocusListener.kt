/*
 * Enables the icon button on the mobile screen only when the code field has lost focus and holds
 * non-whitespace text, and disables it otherwise. Each branch also reapplies a saturation matrix,
 * 1F when enabled and 0F when disabled, so the button's look follows whether it can be clicked.
 */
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
    override fun onFocusChanged(hasFocus: Boolean) {
        // Trimming makes whitespace-only input count as empty, so "  " disables the button. The
        // binding must be set before focus events arrive, or the !! throws.
        if (!hasFocus && !TextUtils.isEmpty(
                activity.binding!!.timeCountEditText.getEdiTextString()
                    .trim()
            )
        ) {
            activity.binding!!.iconImageView.isClickable = true
            val binding = activity.binding!!
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.iconImageView, "binding.iconImageView", binding.iconImageView, "imageView", 1F), binding.iconImageView)
        } else {
            activity.binding!!.iconImageView.isClickable = false
            val binding = activity.binding!!
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(binding.iconImageView, "binding.iconImageView", binding.iconImageView, "imageView", 0F), binding.iconImageView)
        }
    }
}
