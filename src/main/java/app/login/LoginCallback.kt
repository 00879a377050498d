/*
 * Handles the login-check result. Both outcomes hide the loading view; failure shows a non-null
 * message as a toast, and success opens RegisterActivity with 2 but leaves the login screen open.
 */
package app.login

import app.log.ToastUtils
import app.http.ResultListener
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity

internal class LoginCallback(
    private val target: LoginActivity,
) : ResultListener<String> {
    override fun failed(message: String?) {
        target.hideLoadingView()
        if (message != null) {
            ToastUtils.showToastOnMainThread(target, message)
        }
    }

    override fun succeed(data: String?) {
        target.hideLoadingView()
        RegisterActivity.start(target, 2)
    }
}
