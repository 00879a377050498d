/*
 * Reports a user reply to a still-living BindView: it hides loading, then passes the UserBean to
 * onUserLoaded, or the code and message to onRequestFailed.
 */
package app.account

import app.callback2.ApiCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindView
import mvp.LoadingView

class UserCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ApiCallback {
    override fun onResult(data: Any?) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as BindView).hideLoadingView()
            // A null result hides the indicator but reports nothing.
            if (data != null) {
                loadingView.onUserLoaded(data as UserBean)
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
