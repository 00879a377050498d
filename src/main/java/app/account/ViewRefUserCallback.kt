/*
 * Delivers a user result to a weakly held password-setting view, always hiding its loading
 * indicator before showing the user or the error; nothing happens once the view has been
 * collected.
 */
package app.account

import app.callback2.ResponseCallback
import mvp.LoadingView
import mvp.SetPasswordView
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference

class ViewRefUserCallback(
    private val viewRef: WeakReference<LoadingView>
) : ResponseCallback {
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
