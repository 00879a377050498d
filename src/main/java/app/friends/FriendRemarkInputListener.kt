package app.friends

import app.legal.ApplyRepository
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.widget.TOYInputLayout

class FriendRemarkInputListener(val activity: FriendInfoActivity) : TOYInputLayout.InputListener {

  override fun onInputResult(
    s: String
  ) {

    // Read once into a local; without an id no request is sent.
    val friendId = activity.friendId
    if (friendId != null) {

      // The remark sent is read from binding.l, not from s.
      ApplyRepository.getInstance().setFriendRemark(
          friendId,
          activity.binding.l.inputString,
          FriendRemarkCallback(activity)
      )
    }
  }
}
