/*
 * Enables the bind button only when the listener reports non-mobile input and the time-count
 * field, after trimming, is non-empty; otherwise the button is disabled.
 */
package app.mine.action

import android.text.TextUtils
import input.InputStateListener
import com.evtatra.main.ui.mine.BindEmailActivity

class BindEmailFirstCheck(val activity: BindEmailActivity) : InputStateListener {
    override fun onInputChanged(isMobile: Boolean) {
        if (!isMobile && !TextUtils.isEmpty((activity.binding as com.evtatra.main.databinding.ActivityBindEmailBinding?)?.timeCountEditText!!.getEdiTextString().trim())) {
            activity.setBindButtonEnabled(true)
        } else {
            activity.setBindButtonEnabled(false)
        }
    }
}
