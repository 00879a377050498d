/*
 * Hides the loading indicator of a weakly held BindingView, then hands showUserInfo the result
 * cast to UserBean, or showError the message. A result that is not a UserBean makes the cast
 * throw.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindingView
import mvp.LoadingView

class UserInfoCallback3(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get() as BindingView?
        loginView?.hideLoadingView()
        loginView?.showUserInfo(`object` as UserBean)
    }

    override fun onFailure(msg: String) {
        val loginView = view.get() as BindingView?
        loginView?.hideLoadingView()
        loginView?.showError(msg)
    }
}
