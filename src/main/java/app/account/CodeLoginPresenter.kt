package app.account

import app.cast.media.KeywordSanitizer
import app.callback2.CommentResponseAdapter
import app.callback2.ResponseCallback
import app.legal.AccountApi
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import mvp.LoadingView
import mvp.SetPasswordView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CodeLoginPresenter : BasePresenter() {
    private val repository = KeywordSanitizer()

    /**
     * Posts a code-based password reset; account, code and countryCode are left out when null,
     * while password and way are always sent.
     */
    fun loginByCode(account: String?, password: String, code: String?, countryCode: String?, way: Int) {
        // With no view attached the call returns before any request.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository?.let { repo ->
            val callback = CodeLoginListener(viewRef)
            // 创建 Service
            val api = AccountApi.get()
            val service = api
                .create(UserApi::class.java)
            // 构造请求体
            val params: MutableMap<String, Any?> = HashMap()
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
            // Example: account "a", code null, countryCode null, way 1 gives a body holding only
            // account, password and way.
            val json = JSON.toJSONString(params)
            val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

            // 把回调适配器作为 callback 传入
            api.enqueueWithClassResult(
                service.resetEmailPassword(body),
                CommentResponseAdapter<String?>(callback),
                String::class.java
            )
        }
    }

    /**
     * Weakly held view so the pending call does not retain the screen.
     */
    private class CodeLoginListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ResponseCallback {
        override fun onResult(result: Any) {
            // The view must implement SetPasswordView or this cast throws.
            val loginView = viewRef.get() as SetPasswordView?
            loginView?.hideLoadingView()
            loginView?.showToken(result as String)
        }

        override fun onFailure(message: String) {
            val loginView = viewRef.get() as SetPasswordView?
            loginView?.hideLoadingView()
            loginView?.showError(message)
        }
    }
}
