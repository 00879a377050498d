/*
 * Reports an action to a weakly held view that must implement FriendsView. It hides the loading
 * indicator, then calls onEmptySuccess or gives showError the message; the result and the error
 * code are ignored.
 */
package app.account

import app.callback2.ApiCallback
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class EmptyCallback(
    private val view: WeakReference<LoadingView>
) : ApiCallback {

    override fun onResult(t: Any?) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                onEmptySuccess()
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                showError(msg)
            }
        }
    }
}
