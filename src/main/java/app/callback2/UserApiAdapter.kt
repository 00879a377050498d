/*
 * Adapts a UserBean result callback to an ApiCallback, forwarding null results; a failure reaches
 * onError only with a non-null message.
 */
package app.callback2

import com.evtatra.main.request.bean.UserBean
import app.http.ResultCallback

class UserApiAdapter(
    val callback: ApiCallback
) : ResultCallback<UserBean> {
    override fun succeed(result: UserBean?) {
        callback.onResult(result as UserBean?)
    }

    override fun onFailure(code: Int, msg: String?) {
        msg?.let { callback.onError(code, it) }
    }
}
