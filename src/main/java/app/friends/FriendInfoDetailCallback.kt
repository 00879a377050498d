/*
 * Handles the node detail result for the friend info screen. Either way the loading view is
 * hidden; a failure shows its message as a toast when there is one, and a success opens
 * HomeExploreMoreActivity for the friend.
 */
package app.friends

import android.text.TextUtils
import app.http.ResultCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.friends.FriendInfoActivity

class FriendInfoDetailCallback(val activity: FriendInfoActivity) : ResultCallback<NodeDetailsBean> {

  override fun onFailure(
    code: Int,
    message: String?
  ) {

    activity.hideLoadingView()

    if (message != null) {
      ToastUtils.showToastOnMainThread(activity, message)
    }
  }

  override fun succeed(
    `object`: NodeDetailsBean?
  ) {

    `object` as NodeDetailsBean

    activity.hideLoadingView()

    // The title is the remark when it is set, otherwise the nickname.
    HomeExploreMoreActivity.startWithSource(
        activity, activity.friendUserId,
        if (TextUtils.isEmpty(activity.remark)) activity.nickName else activity.remark,
        activity.spaceId, 1
    )
  }
}
