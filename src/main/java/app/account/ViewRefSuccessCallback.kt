/*
 * Finishes a user request for a weakly held password-setting view: hides the loading indicator,
 * then shows the returned user or the error message; a collected view turns both callbacks into
 * no-ops.
 */
package app.account

import app.callback2.ResponseCallback
import mvp.LoadingView
import mvp.SetPasswordView
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference

class ViewRefSuccessCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(value: Any) {
        (viewRef.get() as SetPasswordView?)?.run {
            hideLoadingView()
            showUser(value as UserBean)
        }
    }

    override fun onFailure(msg: String) {
        (viewRef.get() as SetPasswordView?)?.run {
            hideLoadingView()
            showError(msg)
        }
    }
}
