/*
 * Signals an action's outcome to a weakly held FriendsView. It hides the loading indicator, then
 * calls onSuccess and ignores the result, or gives showError the message and ignores the code.
 */
package app.account

import app.callback2.ApiCallback
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class SimpleCallback(
    private val view: WeakReference<LoadingView>
) : ApiCallback {

    override fun onResult(t: Any?) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                onSuccess()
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
