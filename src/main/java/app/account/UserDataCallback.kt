/*
 * Reports a user reply to a BindingView: success is cast to UserBean for onUserLoaded, and failure
 * text goes to onLoadFailed.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindingView
import mvp.LoadingView

class UserDataCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(o: Any) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            // Success hides loading before the cast, so a view that is not a BindingView loses its
            // indicator before the cast throws.
            loadingView.hideLoadingView()
            (loadingView as BindingView).onUserLoaded(o as UserBean)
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
