/*
 * Delivers friend details to a weakly held FriendsView. The loading indicator is hidden, then a
 * non-null result is cast to FriendInfoBean for showFriendInfo; a null result shows nothing more.
 * On error, showError gets only msg.
 */
package app.account

import app.callback2.ApiCallback
import com.evtatra.main.friends.bean.FriendInfoBean
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class FriendInfoCallback(
    private val view: WeakReference<LoadingView>
) : ApiCallback {

    override fun onResult(t: Any?) {
        view.get()?.let { v ->
            (v as FriendsView).apply {
                hideLoadingView()
                t?.let { showFriendInfo(it as FriendInfoBean) }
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
