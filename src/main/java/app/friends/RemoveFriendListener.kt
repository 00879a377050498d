/*
 * Dialog callback that removes the friend through the activity's presenter, cast to
 * ApplyPresenter, on confirm; cancel does nothing.
 */
package app.friends

import com.evtatra.main.friends.FriendInfoActivity
import app.account.ApplyPresenter
import com.evtatra.main.widget.CommonDialogFragment

class RemoveFriendListener(val activity: FriendInfoActivity) : CommonDialogFragment.DialogCallback {

  override fun onConfirm() {

    (activity.presenter as ApplyPresenter).removeFriend(
        activity.friendUserId
    )
  }

  override fun onCancel() = Unit
}
