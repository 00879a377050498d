/*
 * Handles one checkbox change, routed by kind. Kind 0 treats target as a LoginActivity, mirrors
 * the state into its checkBox and records it in termsAccepted. Any other kind treats target as a
 * ToyEditText and switches its password masking.
 */
package app.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.widget.edit.ToyEditText

/** 0：登录页协议勾选；其他：交给 ToyEditText 处理。 */
internal class CheckChangeListener(private val target: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind and target disagree, so kind 0 must
                // always be paired with a LoginActivity.
                val activity = target as LoginActivity
                (activity.binding as ActivityLoginBinding).checkBox.isChecked = isChecked
                activity.termsAccepted = isChecked
            }

            else -> {
                // Checked hides the input, unchecked shows it in plain text.
                (target as ToyEditText).getEditText().transformationMethod = if (isChecked)
                    PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            }
        }
    }
}
