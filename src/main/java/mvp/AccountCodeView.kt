/*
 * Code-request callbacks with one success message and one failure message.
 */
package mvp

/**
 * View that asks for an account verification code.
 */
interface AccountCodeView : LoadingView {
    fun onAccountCodeSuccess(msg: String)
    fun onAccountCodeFailed(msg: String)
}
