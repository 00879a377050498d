/*
 * Delivers a friend list to a weakly held FriendsView. The loading indicator is hidden, then a
 * non-null result goes to showFriends through an unchecked cast to List<FriendBean?>, so a wrong
 * element type surfaces only when an item is read. On error, showError gets the message.
 */
package app.account

import app.callback2.ApiCallback
import com.evtatra.main.select.bean.FriendBean
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class FriendListCallback(
    private val view: WeakReference<LoadingView>
) : ApiCallback {

    override fun onResult(t: Any?) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                t?.let { showFriends(it as List<FriendBean?>) }
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                showError(msg)
            }
        }
    }
}
