/*
 * Ends a binding request for a weakly held view: the loading indicator is hidden, then the bound
 * user or the binding error is shown; a collected view leaves both callbacks without effect.
 */
package app.account

import app.callback2.ResponseCallback
import mvp.BindingView
import mvp.LoadingView
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference

class WechatLoginListener(
    private val viewRef: WeakReference<LoadingView>,
) : ResponseCallback {
    override fun onResult(value: Any) {
        (viewRef.get() as BindingView?)?.run {
            hideLoadingView()
            showBindingUser(value as UserBean)
        }
    }

    override fun onFailure(msg: String) {
        (viewRef.get() as BindingView?)?.run {
            hideLoadingView()
            showBindingError(msg)
        }
    }
}
