/*
 * Handles the result of the account-binding request. Both outcomes first hide the loading view;
 * failure shows the message as a toast, and success opens RegisterActivity with 2 and closes this
 * screen.
 */
package app.login

import app.log.ToastUtils
import app.http.ResultListener
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.RegisterActivity

/** 帐号绑定请求回调。 */
internal class BindingCallback(
    private val activity: BindingActivity,
) : ResultListener<String> {
    override fun failed(message: String?) {
        activity.hideLoadingView()
        // A null failure message hides the spinner without showing any toast.
        if (message != null) {
            ToastUtils.showToastOnMainThread(activity, message)
        }
    }

    override fun succeed(data: String?) {
        activity.hideLoadingView()
        RegisterActivity.start(activity, 2)
        activity.finish()
    }
}
