/*
 * Handles the result of a mobile login or register request. Both outcomes hide the loading view
 * first; failure shows the message as a toast only when it is non-null, and success opens
 * RegisterActivity with 2 without finishing this screen.
 */
package app.login

import app.log.ToastUtils
import app.http.ResultListener
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity

/** 手机号登录/注册回调。 */
internal class MobileCallback(
    private val activity: MobileOperationActivity,
) : ResultListener<String> {
    override fun failed(message: String?) {
        activity.hideLoadingView()
        if (message != null) {
            ToastUtils.showToastOnMainThread(activity, message)
        }
    }

    override fun succeed(data: String?) {
        activity.hideLoadingView()
        RegisterActivity.start(activity, 2)
    }
}
