/*
 * Forwards a non-null UserBean to onResult and a non-null message to onFailure, with no
 * LoginEvent; nulls are dropped.
 */
package app.callback2

import app.http.ResultListener
import com.evtatra.main.request.bean.UserBean

class UserInfoResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<UserBean> {
    override fun succeed(result: UserBean?) {
        (result as UserBean?)?.let { callback.onResult(it) }
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}
