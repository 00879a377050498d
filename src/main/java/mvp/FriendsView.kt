/*
 * Only onFriendsLoaded, onUsersLoaded and the loading pair must be implemented. Callers may invoke
 * any other member, and a screen that has not overridden it ignores the call.
 */
package mvp

import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.select.bean.FriendBean

/**
 * View of the friends screens (list, notices, search, profile, request). Friends and users come
 * to every screen; the other results have empty defaults for the screens that ignore them.
 */
interface FriendsView : LoadingView {
    fun onFriendsLoaded(beans: List<FriendsBean>)
    fun onUsersLoaded(beans: List<UserBean>)
    /**
     * Each of these two friend-info names has its own empty default; overriding one does not route
     * the other to it.
     */
    fun showFriendInfo(bean: FriendInfoBean) {}
    fun onFriendInfoLoaded(bean: FriendInfoBean) {}
    /**
     * Both list callbacks accept null elements.
     */
    fun showFriends(list: List<FriendBean?>) {}
    fun showContacts(list: List<FriendsBean?>) {}
    fun onFriendsRefreshDone() {}
    fun onFriendRemoved() {}
    fun onDeleteSuccess() {}
    fun onApplySuccess() {}
    fun onEmptySuccess() {}
    fun onSuccess() {}
    fun onLoadComplete() {}
    fun onLoadEmpty() {}
    fun updateEmptyView() {}
    fun showMessage(msg: String) {}
    fun showError(msg: String) {}
}
