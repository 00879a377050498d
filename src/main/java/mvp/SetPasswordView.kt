/*
 * Password screen callbacks, all with empty defaults. showToken forwards to onSetPasswordSuccess
 * and showError to showErrorMessage, so overriding the target member covers both names.
 */
package mvp

import com.evtatra.main.request.bean.UserBean

/**
 * View of the set, reset and change password screens.
 */
interface SetPasswordView : LoadingView {
    fun showToken(token: String) = onSetPasswordSuccess(token)
    fun onSetPasswordSuccess(token: String) {}
    fun onSignUpSuccess(userBean: UserBean) {}
    fun onPasswordChangeSuccess(msg: String) {}
    fun onUserLoaded(user: UserBean) {}
    fun showUser(user: UserBean) {}
    fun onLoadFailed(msg: String) {}
    fun showMessage(msg: String) {}
    fun showErrorMessage(message: String) {}
    fun showFailureMessage(message: String) {}
    fun showError(msg: String) = showErrorMessage(msg)
}
