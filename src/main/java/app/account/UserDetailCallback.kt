/*
 * Hides loading on a BindingView, then passes a successful result cast to UserBean to
 * onUserLoaded, or the failure text to onLoadFailed. A collected view is skipped, and a view of
 * another type throws at the cast.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindingView
import mvp.LoadingView

class UserDetailCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(o: Any) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as BindingView).hideLoadingView()
            loadingView.onUserLoaded(o as UserBean)
        }
    }

    override fun onFailure(msg: String) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as BindingView).hideLoadingView()
            loadingView.onLoadFailed(msg)
        }
    }
}
