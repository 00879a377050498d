/*
 * Delivers a user profile to a weakly held BindingView. The loading indicator is hidden, then
 * showUserInfo gets the result cast to UserBean, or showError gets the failure message. A view
 * that is gone gets nothing.
 */
package app.account

import app.callback2.ResponseCallback
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindingView
import mvp.LoadingView

class UserInfoCallback22(
    private val view: WeakReference<LoadingView>
) : ResponseCallback {

    override fun onResult(`object`: Any) {
        val loginView = view.get() as BindingView?
        loginView?.hideLoadingView()
        loginView?.showUserInfo(`object` as UserBean)
    }

    override fun onFailure(message: String) {
        val loginView = view.get() as BindingView?
        loginView?.hideLoadingView()
        loginView?.showError(message)
    }
}
