/*
 * Account cancel result: one success message, one failure message.
 */
package mvp

/**
 * View that cancels the account.
 */
interface ProfileView : LoadingView {
    fun onCancelSuccess(msg: String)
    fun onCancelFailed(msg: String)
}
