/*
 * Two required message callbacks: one shown on the screen, one as a toast.
 */
package mvp

/**
 * View that shows a message from the server, as on the account cancel screen.
 */
interface MessageView : LoadingView {
    fun onMessage(msg: String)
    fun showToast(msg: String)
}
