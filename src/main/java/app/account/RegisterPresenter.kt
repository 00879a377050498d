package app.account

import app.http.ResultListener
import app.legal.AccountApi
import app.legal.UserApi
import mvp.SettingsView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Signs the user out on the server.
 */
class RegisterPresenter : BasePresenter() {
    private val repository = AccountApi.instance

    /**
     * Posts user/logout with an empty body; success reaches the view's logout, which clears the
     * user and opens the login screen, a failure its showToast.
     */
    fun logout() {
        val body = "{}".toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithClassResult(
            repository.create(UserApi::class.java).logout(body),
            object : ResultListener<String> {
                override fun succeed(t: String?) {
                    (getView() as SettingsView?)?.logout()
                }

                override fun failed(str: String) {
                    (getView() as SettingsView?)?.showToast(str)
                }
            },
            String::class.java
        )
    }
}
