/*
 * Hides the loading indicator of a weakly held FriendsView. It then gives showFriends a non-null
 * result cast to List<FriendBean?>, where a null result shows nothing more, or gives showError the
 * message and drops the code. A view that is not a FriendsView makes the cast throw.
 */
package app.account

import app.callback2.ApiCallback
import com.evtatra.main.select.bean.FriendBean
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class FriendListCallback2(
    private val view: WeakReference<LoadingView>
) : ApiCallback{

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
