/*
 * Hides loading on a MineView, then gives onUserLoaded the result cast to UserBean, or gives
 * onLoadFailed the failure text. Nothing happens if the view was collected, and any other view
 * type throws.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.MineView

class UserInfoCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(o: Any) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as MineView).hideLoadingView()
            loadingView.onUserLoaded(o as UserBean)
        }
    }

    override fun onFailure(msg: String) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as MineView).hideLoadingView()
            loadingView.onLoadFailed(msg)
        }
    }
}
