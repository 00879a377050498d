package app.callback2

import app.http.ResultListener
import com.evtatra.main.request.bean.UserBean

/**
 * Relays user profile results; a null result produces no callback at all.
 */
class UserProfileResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<UserBean> {
    override fun succeed(result: UserBean?) {
        (result as UserBean?)?.let { callback.onResult(it) }
    }

    /**
     * A null message is reported as an empty message.
     */
    override fun failed(msg: String?) {
        callback.onFailure(msg ?: "")
    }
}
