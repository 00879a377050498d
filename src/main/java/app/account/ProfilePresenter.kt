/*
 * Binds and releases the account's WeChat link through UserApi. Both requests go out without
 * showing loading or checking for a view. The callbacks fetch the view with getView when the reply
 * arrives and cast it to BindView, so a detached view gets nothing.
 */
package app.account

import app.http.ResultCallbackWithData
import app.legal.AccountApi
import app.legal.UserApi
import app.util3.ImageLoader
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.UserBean
import mvp.BindView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ProfilePresenter : BasePresenter() {
    @JvmField
    val accountApi = ImageLoader()

    /** Binds the WeChat account that the authorisation code belongs to. */
    fun bindWxUser(code: String) {
        val api = AccountApi.instance
        val body = JSON.toJSONString(mapOf("code" to code)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // enqueueWithResult also gives failures a code, which onRequestFailed receives along with
        // the message, or an empty string if there is none.
        api.enqueueWithResult(api.create(UserApi::class.java).bindWxUser(body), object : ResultCallbackWithData<UserBean> {
            override fun succeed(data: UserBean?) {
                // A null user skips the success report.
                data?.let { (getView() as BindView?)?.onBindWechatSuccess(it) }
            }

            override fun onFailure(code: Int, msg: String?, data: UserBean?) {
                (getView() as BindView?)?.onRequestFailed(code, msg ?: "")
            }
        }, UserBean::class.java)
    }

    /** Releases the account's WeChat binding. */
    fun releaseWxBinding() {
        val api = AccountApi.instance
        // Sends an empty JSON object as the body.
        val body = "{}".toRequestBody("application/json;charset=UTF-8".toMediaType())
        api.enqueueWithResult(api.create(UserApi::class.java).releaseWxBinding(body), object : ResultCallbackWithData<String> {
            // A null reply is passed on as an empty string.
            override fun succeed(data: String?) {
                (getView() as BindView?)?.onUnbindWechatSuccess(data ?: "")
            }

            override fun onFailure(code: Int, msg: String?, data: String?) {
                (getView() as BindView?)?.onRequestFailed(code, msg ?: "")
            }
        }, String::class.java)
    }
}
