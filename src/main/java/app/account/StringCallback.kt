/*
 * Gives a String result to a weakly held SetPasswordView's showToken after hiding its loading
 * indicator. A result that is not a String makes the cast throw, and a failure goes to showError.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.SetPasswordView

class StringCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get() as SetPasswordView?
        loginView?.hideLoadingView()
        loginView?.showToken(`object` as String)
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as SetPasswordView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
