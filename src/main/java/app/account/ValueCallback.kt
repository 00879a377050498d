/*
 * Hides loading on a BindView, then passes the result's toString to onResultLoaded, or the code
 * and message to onRequestFailed. A null result reports nothing, and a collected view is skipped.
 */
package app.account

import app.callback2.ApiCallback
import java.lang.ref.WeakReference
import mvp.BindView
import mvp.LoadingView

class ValueCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ApiCallback {
    override fun onResult(data: Any?) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as BindView).hideLoadingView()
            if (data != null) {
                loadingView.onResultLoaded(data.toString())
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as BindView).hideLoadingView()
            loadingView.onRequestFailed(code, msg)
        }
    }
}
