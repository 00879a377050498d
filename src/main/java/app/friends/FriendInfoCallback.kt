/*
 * Callback for a request that returns string data. On failure it shows the given message as a
 * toast. On success it ignores the data and opens the friend info screen for the bean's user id.
 */
package app.friends

import android.app.Activity
import app.http.ResultCallbackWithData
import app.log.ToastUtils
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean

class FriendInfoCallback(
    internal val adapter: FriendsNoticeAdapter,
    private val bean: FriendsBean
) : ResultCallbackWithData<String> {

    override fun onFailure(code: Int, message: String?, data: String?) {
        if (message != null) {
            // The adapter's context must be an Activity, or this cast throws.
            ToastUtils.showToastOnMainThread(adapter.context as Activity, message)
        }
    }

    override fun succeed(data: String?) {
        FriendInfoActivity.launcher.start(adapter.context, bean.friendUserId!!)
    }
}
