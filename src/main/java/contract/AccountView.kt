/*
 * Adds two error callbacks, each given a message string, to LoadingView.
 */
package contract

import mvp.LoadingView

/**
 * View of the sign-up screen's account errors.
 */
interface AccountView : LoadingView {
    fun onNetworkError(msg: String)
    fun onLoadError(msg: String)
}
