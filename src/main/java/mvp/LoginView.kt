/*
 * Login result: the user on success, or an error message for a toast.
 */
package mvp

import com.evtatra.main.request.bean.UserBean

/**
 * View of the login screen.
 */
interface LoginView : LoadingView {
    fun onLoginSuccess(userBean: UserBean)
    fun showErrorToast(errorMsg: String)
}
