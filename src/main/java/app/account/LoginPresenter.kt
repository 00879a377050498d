/*
 * Sends a nickname update and a trace-detail request as JSON bodies. updateUserInfo shows no
 * loading and needs no attached view, and it looks the MineView up only when the reply arrives.
 * getSpatialDetail needs an attached view, shows loading and passes the weak reference to the
 * trace callback.
 */
package app.account

import app.callbacks.CodecHelper
import app.http.ResultListener
import app.callback2.TraceMomentResponseAdapter
import app.legal.AccountApi
import app.legal.InstantSearchApi
import app.page.ApiManager
import app.legal.UserApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.TraceMomentBean
import com.evtatra.main.request.bean.UserBean
import mvp.MineView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LoginPresenter : BasePresenter() {
    @JvmField
    val api = CodecHelper()

    /** Saves the new nickname and reports the updated user. */
    fun updateUserInfo(nickName: String) {
        val api = AccountApi.instance
        val body = JSON.toJSONString(mapOf("nickName" to nickName)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // A null user skips the report, and a null error text arrives as an empty string.
        api.enqueueWithClassResult(api.create(UserApi::class.java).updateUserInfo(body), object : ResultListener<UserBean> {
            override fun succeed(t: UserBean?) {
                t?.let { (getView() as MineView?)?.onUpdateUserSuccess(it) }
            }

            override fun failed(str: String?) {
                (getView() as MineView?)?.onUpdateUserFailed(str ?: "")
            }
        }, UserBean::class.java)
    }

    /** Loads one moment of the trace (its nodes as they were published) for the view's showTraceMoment. */
    fun getSpatialDetail(instanceId: String) {
        // Without an attached view, the request is not sent.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        // This call goes through ApiManager rather than AccountApi.
        val api = ApiManager.instance
        val body = JSON.toJSONString(mapOf("instanceId" to instanceId)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        api.enqueueWithClassResult(api.create(InstantSearchApi::class.java).getSpatialDetail(body),
            TraceMomentResponseAdapter(ViewRefTraceCallback(viewRef)), TraceMomentBean::class.java)
    }
}
