/*
 * showUserInfo forwards to onLoginSuccess and showError to showToast. Implementers therefore need
 * only those two and the loading pair; the other members default to nothing.
 */
package mvp

import com.evtatra.main.request.bean.UserBean

/**
 * View of the screens that log in or bind an account and then get the user back.
 */
interface BindingView : LoadingView {
    fun onLoginSuccess(userBean: UserBean)
    fun showToast(msg: String)
    fun showUserInfo(userBean: UserBean) = onLoginSuccess(userBean)
    fun onUserLoaded(userBean: UserBean) {}
    fun showBindingUser(userBean: UserBean) {}
    fun onLoadFailed(msg: String) {}
    fun showBindingError(msg: String) {}
    fun showError(msg: String) = showToast(msg)
}
