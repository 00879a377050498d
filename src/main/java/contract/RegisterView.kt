/*
 * Adds three callbacks to LoadingView, each given a message string.
 */
package contract

import mvp.LoadingView

/**
 * View of the sign-up screen's register step.
 */
interface RegisterView : LoadingView {
    fun onSignUpVerified(msg: String)
    fun onRegisterError(msg: String)
    fun onFinishDelayed(msg: String)
}
