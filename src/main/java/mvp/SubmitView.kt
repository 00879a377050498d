/*
 * Three required callbacks: submitting the code, the binding result and a delayed close.
 */
package mvp

/**
 * View that submits a verified code and closes when the binding is done.
 */
interface SubmitView : LoadingView {
    fun submitCode(msg: String)
    fun onBindResult(msg: String)
    fun closeAfterDelay(msg: String)
}
