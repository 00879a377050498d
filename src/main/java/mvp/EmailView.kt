/*
 * Email code flow in which only the sent callback is required.
 */
package mvp

/**
 * View that sends and verifies an email code.
 */
interface EmailView : LoadingView {
    fun onCodeSent(msg: String)
    fun onSendFailed(msg: String) {}
    fun onCodeVerified(msg: String) {}
    fun onVerifyFailed(msg: String) {}
}
