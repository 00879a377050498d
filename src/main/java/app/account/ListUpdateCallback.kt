/*
 * Hides the loading indicator of the weakly held view before casting it to TraceView, so on
 * success the indicator is gone even if the cast then throws. The result reaches showTraces as a
 * mutable list, and a failure's message reaches showError.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.TraceView

class ListUpdateCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get()
        loginView?.hideLoadingView()
        (loginView as TraceView?)?.showTraces(`object` as MutableList<out Any?>)
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as TraceView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
