package contract

import mvp.LoadingView

/**
 * View of the sign-up screen's code steps: sending an email or SMS code and verifying it.
 */
interface CodeView : LoadingView {
    fun onEmailCodeSent(msg: String)
    fun onMobileCodeSent(msg: String)
    fun onSendError(msg: String)
    fun onCodeVerified(msg: String)
    fun onVerifyError(msg: String)
}
