/*
 * Relays a UserBean listener result to a ResponseCallback, and posts a LoginEvent on the default
 * EventBus only when the user is non-null.
 */
package app.callback2

import app.http.ResultListener
import app.login.LoginEvent
import com.evtatra.main.request.bean.UserBean
import org.greenrobot.eventbus.EventBus

class BindResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<UserBean> {
    override fun succeed(result: UserBean?) {
        (result as UserBean?)?.let {
            callback.onResult(it)
            EventBus.getDefault().post(LoginEvent())
        }
    }

    override fun failed(msg: String?) {
        // A null message is dropped, so onFailure is never called for it.
        msg?.let { callback.onFailure(it) }
    }
}
