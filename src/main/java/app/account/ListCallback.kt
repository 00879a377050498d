/*
 * Passes a list result to a weakly held ListView after hiding its loading indicator. The result is
 * cast to MutableList<out Any?>, so a result that is not a list throws. A failure shows its
 * message.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.ListView
import mvp.LoadingView

class ListCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get() as ListView?
        loginView?.hideLoadingView()
        loginView?.showList(`object` as MutableList<out Any?>)
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as ListView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
