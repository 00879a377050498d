/*
 * Hides loading on a SettingsView, then calls onLogoutSuccess, ignoring the result, or
 * onLogoutFailed with the message. A collected view gets nothing, and any other view type throws
 * at the cast.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.SettingsView

class LogoutCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(o: Any) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as SettingsView).hideLoadingView()
            loadingView.onLogoutSuccess()
        }
    }

    override fun onFailure(msg: String) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as SettingsView).hideLoadingView()
            loadingView.onLogoutFailed(msg)
        }
    }
}
