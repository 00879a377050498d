/*
 * Hides the loading indicator of a weakly held view, then casts the view to TraceView and hands
 * showTraceList the result cast to TraceListBean. On failure the view is cast first, and showError
 * gets the message.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.TraceListBean
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.TraceView

class TraceListCallback(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get()
        loginView?.hideLoadingView()
        (loginView as TraceView?)?.showTraceList(`object` as TraceListBean)
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as TraceView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
