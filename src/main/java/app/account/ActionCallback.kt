/*
 * Reports the end of an action to a weakly held TraceView: the loading indicator is hidden first,
 * then onActionSuccess runs or showError gets the message; nothing happens once the view is
 * collected.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.TraceView

class ActionCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get() as TraceView?
        loginView?.hideLoadingView()
        loginView?.onActionSuccess()
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as TraceView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
