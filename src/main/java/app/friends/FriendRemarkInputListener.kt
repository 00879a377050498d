/*
 * When the remark input reports a result, it sends the current friend's remark through
 * FriendApplyApi, and FriendRemarkCallback updates the screen when it answers.
 */
package app.friends

import app.legal.FriendApplyApi
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.widget.TOYInputLayout

class FriendRemarkInputListener(val activity: FriendInfoActivity) : TOYInputLayout.InputListener {

  override fun onInputResult(
    s: String
  ) {

    val friendId = activity.friendId
    // Nothing is sent while friendId is null.
    if (friendId != null) {

      // The remark sent is read from the remark editor, not from s.
      FriendApplyApi.instance.setFriendRemark(
          friendId,
          (activity.binding as FriendInformationLayoutBinding).remarkEdit.getInputString(),
          FriendRemarkCallback(activity)
      )
    }
  }
}
