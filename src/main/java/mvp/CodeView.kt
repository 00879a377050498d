/*
 * Four toast callbacks, one for each message kind, all of which implementers must provide.
 */
package mvp

/**
 * View that reports the steps of a code request as toasts.
 */
interface CodeView : LoadingView {
    fun showErrorToast(msg: String)
    fun showSuccessToast(msg: String)
    fun showNoticeToast(msg: String)
    fun showHintToast(msg: String)
}
