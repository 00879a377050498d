/*
 * Reports account-cancel replies from verifyAccountCode to a ProfileView: it hides loading, then
 * calls onCancelSuccess with the result text or onCancelFailed with the message. A collected view
 * is skipped.
 */
package app.account

import app.callback2.ResponseCallback
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.ProfileView

class ProfileCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(o: Any) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as ProfileView).hideLoadingView()
            loadingView.onCancelSuccess(o.toString())
        }
    }

    override fun onFailure(msg: String) {
        val loadingView = viewRef.get()
        if (loadingView != null) {
            (loadingView as ProfileView).hideLoadingView()
            loadingView.onCancelFailed(msg)
        }
    }
}
