/*
 * Maps the shared EmailView and MobileView callbacks onto this screen's own names, so an
 * implementer writes only the five abstract methods.
 */
package contract

import mvp.EmailView
import mvp.MobileView

/**
 * View of the sign-up screen's code steps: sending an email or SMS code and verifying it.
 */
interface CodeView : EmailView, MobileView {
    fun onEmailCodeSent(msg: String)
    fun onMobileCodeSent(msg: String)
    fun onSendError(msg: String)
    override fun onCodeVerified(msg: String)
    fun onVerifyError(msg: String)
    /**
     * Every generic code-sent callback counts as an email send, including one coming from the
     * mobile side.
     */
    override fun onCodeSent(msg: String) = onEmailCodeSent(msg)
    override fun onSendFailed(msg: String) = onSendError(msg)
    override fun onVerifyFailed(msg: String) = onVerifyError(msg)
}
