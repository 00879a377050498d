/*
 * Mirrors each check change into passwordShow and records it in the activity's privacyAgreed flag;
 * setting the box to its current state does not notify the listener again.
 */
package app.login

import android.widget.CompoundButton
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.ui.login.SetPasswordActivity

/** 勾选隐私协议。 */
internal class SetPasswordAgreementListener(
    private val activity: SetPasswordActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (activity.binding as ActivitySetPasswordBinding).passwordShow.isChecked = isChecked
        activity.privacyAgreed = isChecked
    }
}
