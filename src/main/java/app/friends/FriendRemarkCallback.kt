/*
 * Handles the set-remark result. A failure only shows its message as a toast. A success copies the
 * remark editor's text into the display text and the activity's remark, then refreshes the shown
 * names and closes the input panel.
 */
package app.friends

import app.http.ResultCallbackWithData
import app.log.ToastUtils
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.friends.FriendInfoActivity

class FriendRemarkCallback(val activity: FriendInfoActivity) : ResultCallbackWithData<String> {

  override fun onFailure(
    code: Int,
    message: String?,
    data: String?
  ) {

    if (message != null) {
      ToastUtils.showToastOnMainThread(activity, message)
    }
  }

  override fun succeed(
    `object`: String?
  ) {

    val binding = activity.binding as FriendInformationLayoutBinding
    binding.displayText.text = binding.remarkEdit.getInputString()
    activity.remark = binding.remarkEdit.getInputString()
    // remark is assigned first so that showNames receives the new value.
    activity.showNames(activity.nickName, activity.remark)
    activity.hideInputPanel()
  }
}
