/*
 * Sends account-binding requests for a BindingView. Each method shows loading on the view held by
 * the inherited viewRef, builds a JSON body from a parameter map, creates the UserApi service and
 * enqueues the call with a UserProfileResponseAdapter around one of the two listeners. Both
 * listeners hold the view weakly, hide loading and pass on the UserBean or the error text; login
 * ends in showUserInfo and toyLogin in onLoginSuccess.
 */
package app.account

import app.callback2.ResponseCallback
import app.callback2.UserProfileResponseAdapter
import app.legal.AccountApi
import app.legal.UserApi
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.UserBean
import java.lang.ref.WeakReference
import mvp.BindingView
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BindingPresenter : BasePresenter() {
    /**
     * Read once when the presenter is created, and shared by both methods.
     */
    private val repository = AccountApi.instance

    /**
     * Sends the account, password, union id and way as JSON to the bind call; countryCode is
     * optional and left out of the body when null.
     */
    fun login(account: String, password: String, countryCode: String?, unionId: String, way: Int) {
        // Returns silently with no view attached, so no loading indicator is shown and no request
        // is sent.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository?.let { repo ->
            val callback = LoginListener(viewRef)
            // 创建 Service
            val api = AccountApi.instance
            // The service is created on each call from AccountApi.instance, which is read again
            // here.
            val service = api
                .create(UserApi::class.java)
            // 构造请求体
            val params: HashMap<String, Any?> = HashMap(AppUtils.createMap("account", account, "password", password))
            // way and unionId are always sent, even when unionId is empty.
            params["way"] = way
            params["unionId"] = unionId
            if (countryCode != null) {
                params["countryCode"] = countryCode
            }
            // fastjson omits null map values by default, so only non-null fields reach the body.
            val json = JSON.toJSONString(params)
            // Sent as UTF-8 JSON, the same media type that toyLogin uses.
            val body =
                json.toRequestBody("application/json;charset=UTF-8".toMediaType())

            // 把回调适配器作为 callback 传入
            api.enqueueWithClassResult(
                service.bindWx(body),
                UserProfileResponseAdapter(callback),
                UserBean::class.java
            )
        }
    }

    /**
     * Logs in with the email and password and binds the mobile the user came with (way 1); the
     * user is handed to the BindingView.
     */
    fun toyLogin(email: String, password: String, mobile: String, countryCode: String) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        // Unlike in login, every value here is non-null, so countryCode and mobile always reach
        // the body and way is fixed.
        val params = hashMapOf<String, Any>("account" to email, "password" to password, "mobile" to mobile, "countryCode" to countryCode, "way" to 1)
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithClassResult(
            repository.create(UserApi::class.java).bindMobile(body),
            UserProfileResponseAdapter(BindListener(viewRef)),
            UserBean::class.java
        )
    }

    private class BindListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ResponseCallback {
        override fun onResult(result: Any) {
            // A collected view ends the call before loading is hidden; a view that is not a
            // BindingView makes this cast throw.
            val bindingView = viewRef.get() as BindingView? ?: return
            bindingView.hideLoadingView()
            // result must be a UserBean, the class passed to enqueueWithClassResult; any other
            // type throws here.
            bindingView.onLoginSuccess(result as UserBean)
        }

        override fun onFailure(message: String) {
            val bindingView = viewRef.get() as BindingView? ?: return
            bindingView.hideLoadingView()
            bindingView.showError(message)
        }
    }

    /**
     * Holds the view weakly so a pending request does not keep a closed screen alive; callbacks do
     * nothing once it is collected.
     */
    private class LoginListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ResponseCallback {
        override fun onResult(result: Any) {
            // The stored view must also be a BindingView or this cast throws.
            val loginView = viewRef.get() as BindingView?
            loginView?.hideLoadingView()
            // This is the same UserBean cast as in BindListener, but the result is shown as user
            // info rather than as a login success.
            loginView?.showUserInfo(result as UserBean)
        }

        override fun onFailure(message: String) {
            val loginView = viewRef.get() as BindingView?
            loginView?.hideLoadingView()
            loginView?.showError(message)
        }
    }

}
