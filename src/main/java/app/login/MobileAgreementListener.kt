/*
 * Keeps the agreement checkbox and the activity's isLoginPending flag in step on each check
 * change.
 */
package app.login

import android.widget.CompoundButton
import com.evtatra.main.databinding.ActivityLoginMobileBinding
import com.evtatra.main.ui.login.MobileOperationActivity

/** 用户协议复选框。 */
internal class MobileAgreementListener(
    private val activity: MobileOperationActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(b: CompoundButton?, isChecked: Boolean) {
        (activity.binding as ActivityLoginMobileBinding).checkBox.isChecked = isChecked
        activity.isLoginPending = isChecked
    }
}
