/*
 * Five required message callbacks: confirmation, binding success, info, plain message and failure.
 */
package mvp

/**
 * View of the email binding screen once the code is confirmed.
 */
interface ConfirmView : LoadingView {
    fun onConfirm(msg: String)
    fun onBindSuccess(msg: String)
    fun showInfo(msg: String)
    fun showMessage(message: String)
    fun showFailure(error: String)
}
