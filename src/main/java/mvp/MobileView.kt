/*
 * SMS code flow in which only the sent callback is required.
 */
package mvp

/**
 * View that sends and verifies an SMS code.
 */
interface MobileView : LoadingView {
    fun onCodeSent(msg: String)
    fun onSendFailed(msg: String) {}
    fun onCodeVerified(msg: String) {}
    fun onVerifyFailed(msg: String) {}
}
