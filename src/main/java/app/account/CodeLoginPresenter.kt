/*
 * Drives login, sign-up and password changes. Each method builds its call from the UserApi service
 * of AccountApi.instance and queues it there. Each public method returns without sending when no
 * view reference is attached; otherwise it shows the loading view first. Every listener hides the
 * loading view, then reports on the weakly held view. Password and WeChat logins end in
 * LoginListener, which gives a UserBean to a LoginView. Sign-ups, loginByCode and
 * updateEmailPassword report to a SetPasswordView, so the attached view must implement the
 * interface its listener casts to, or the cast throws.
 */
package app.account

import app.callback2.CommentResponseAdapter
import app.callback2.ResponseCallback
import app.callback2.UserProfileResponseAdapter
import app.legal.AccountApi
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import com.evtatra.main.request.bean.UserBean
import mvp.LoadingView
import mvp.LoginView
import mvp.SetPasswordView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CodeLoginPresenter : BasePresenter() {
    /**
     * A single AccountApi.instance both creates the UserApi service and queues each call.
     */
    private val repository = AccountApi.instance

    fun loginByCode(account: String?, password: String, code: String?, countryCode: String?, way: Int) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository?.let { repo ->
            val callback = CodeLoginListener(viewRef)
            // 创建 Service
            val api = AccountApi.instance
            val service = api
                .create(UserApi::class.java)
            // 构造请求体
            val params: MutableMap<String, Any?> = HashMap()
            // Null fields are left out of the JSON instead of being sent as null.
            if (account != null) {
                params.put("account", account)
            }
            if (code != null) {
                params.put("code", code)
            }
            if (countryCode != null) {
                params.put("countryCode", countryCode)
            }
            params.put("password", password);
            params.put("way", way);
            val json = JSON.toJSONString(params)
            val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

            // 把回调适配器作为 callback 传入
            api.enqueueWithClassResult(
                service.resetEmailPassword(body),
                CommentResponseAdapter(callback),
                String::class.java
            )
        }
    }

    /**
     * Email and password login (way 1); the user is handed to the LoginView.
     */
    fun loginByEmail(email: String, password: String) {
        // Shares its name with the three-argument sign-up overload. Kotlin picks the overload by
        // argument count, so passing a code as well makes a sign-up instead of a login.
        val params = hashMapOf<String, Any>("account" to email, "password" to password, "way" to 1)
        login(repository.create(UserApi::class.java).loginByEmail(jsonBody(params)))
    }

    /**
     * Mobile and password login (way 2) with the mobile's country code.
     */
    fun loginByMobile(mobile: String, password: String, countryCode: String) {
        // Here countryCode is required, unlike in loginByCode, where a null one is left out of the
        // body.
        val params = hashMapOf<String, Any>("account" to mobile, "password" to password, "countryCode" to countryCode, "way" to 2)
        login(repository.create(UserApi::class.java).loginByMobile(jsonBody(params)))
    }

    /**
     * Email sign-up with the verified code (way 1); the new user is handed to the SetPasswordView.
     */
    fun loginByEmail(email: String, code: String, password: String) {
        // Despite the method name, the call goes to registerByEmail and the result through signUp,
        // not login.
        val params = hashMapOf<String, Any>("account" to email, "code" to code, "password" to password, "way" to 1)
        signUp(repository.create(UserApi::class.java).registerByEmail(jsonBody(params)))
    }

    /**
     * Mobile sign-up with the verified code (way 2).
     */
    fun loginByMobile(mobile: String, countryCode: String, code: String, password: String) {
        // Here password is the last argument, but it is the second in the three-argument
        // loginByMobile. All the arguments are Strings, so a call with swapped arguments still
        // compiles.
        val params = hashMapOf<String, Any>("account" to mobile, "countryCode" to countryCode, "code" to code, "password" to password, "way" to 2)
        signUp(repository.create(UserApi::class.java).registerByMobile(jsonBody(params)))
    }

    /**
     * Login with the code of a WeChat authorization.
     */
    fun loginWithWechat(code: String) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        // Hands the code to AccountApi's loginWithWxCode instead of building a body here; the
        // result still ends in LoginListener, as in login.
        repository.loginWithWxCode(code, UserProfileResponseAdapter(LoginListener(viewRef)))
    }

    /**
     * Sends oldPassword and newPassword as JSON. Either outcome first hides the loading view, then
     * calls onPasswordChangeSuccess or showMessage on the SetPasswordView.
     */
    fun updateEmailPassword(oldPassword: String, newPassword: String) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        val params = hashMapOf<String, Any>("oldPassword" to oldPassword, "newPassword" to newPassword)
        repository.enqueueWithClassResult(
            repository.create(UserApi::class.java).updateEmailPassword(jsonBody(params)),
            object : app.http.ResultListener<String> {
                override fun succeed(t: String?) {
                    // A view that is gone or null at answer time ends the callback before anything
                    // is hidden or shown.
                    val view = viewRef.get() as SetPasswordView? ?: return
                    view.hideLoadingView()
                    // A null success value, like a null failure message below, is passed on as an
                    // empty string.
                    view.onPasswordChangeSuccess(t ?: "")
                }

                override fun failed(str: String?) {
                    val view = viewRef.get() as SetPasswordView? ?: return
                    view.hideLoadingView()
                    view.showMessage(str ?: "")
                }
            },
            String::class.java
        )
    }

    /**
     * Shared by both password logins. It returns unless a view is attached, shows the loading
     * view, and queues the call with UserBean as the result class, which LoginListener's cast
     * relies on.
     */
    private fun login(call: io.reactivex.Observable<com.evtatra.libray.http.OriginalModel>?) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository.enqueueWithClassResult(call, UserProfileResponseAdapter(LoginListener(viewRef)), UserBean::class.java)
    }

    /**
     * Works like login but reports to a SetPasswordView: onSignUpSuccess gets the UserBean, or
     * showFailureMessage gets the message.
     */
    private fun signUp(call: io.reactivex.Observable<com.evtatra.libray.http.OriginalModel>?) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository.enqueueWithClassResult(call, UserProfileResponseAdapter(object : ResponseCallback {
            override fun onResult(result: Any) {
                val view = viewRef.get() as SetPasswordView? ?: return
                view.hideLoadingView()
                view.onSignUpSuccess(result as UserBean)
            }

            override fun onFailure(message: String) {
                val view = viewRef.get() as SetPasswordView? ?: return
                view.hideLoadingView()
                view.showFailureMessage(message)
            }
        }), UserBean::class.java)
    }

    /**
     * Values may be of any type, so way goes out as a JSON number, as in "way":1, and not as a
     * string.
     */
    private fun jsonBody(params: Map<String, Any>) =
        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())

    /**
     * Reports a login to the LoginView; nothing once the view is gone.
     */
    private class LoginListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ResponseCallback {
        // The cast to UserBean matches the result class that login queues with; any other result
        // type throws here.
        override fun onResult(result: Any) {
            val loginView = viewRef.get() as LoginView? ?: return
            loginView.hideLoadingView()
            loginView.onLoginSuccess(result as UserBean)
        }

        override fun onFailure(message: String) {
            val loginView = viewRef.get() as LoginView? ?: return
            loginView.hideLoadingView()
            loginView.showErrorToast(message)
        }
    }

    /**
     * Unlike LoginListener, it carries on through safe calls when the view is gone. It casts to
     * SetPasswordView, so loginByCode needs a view that implements it.
     */
    private class CodeLoginListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ResponseCallback {
        override fun onResult(result: Any) {
            val loginView = viewRef.get() as SetPasswordView?
            loginView?.hideLoadingView()
            // The String result of loginByCode's call is handed on unchanged as the token.
            loginView?.showToken(result as String)
        }

        override fun onFailure(message: String) {
            val loginView = viewRef.get() as SetPasswordView?
            loginView?.hideLoadingView()
            loginView?.showError(message)
        }
    }
}
