/*
 * Keeps the d view of the friend application layout showing the watched text's length out of 50,
 * updated after every edit.
 */
package app.friends

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.databinding.ActivityFriendApplicationBinding

class FriendApplyNickWatcher(val activity: FriendApplicationActivity) : TextWatcher {

  @SuppressLint("SetTextI18n")
  override fun afterTextChanged(editable: Editable?) {

    (activity.binding as ActivityFriendApplicationBinding).d.text = "${editable?.toString()?.length}/50"
  }

  /**
   * Only the finished text is needed, so the before and during hooks are empty.
   */
  override fun beforeTextChanged(
    charSequence: CharSequence?, i: Int,
    i1: Int, i2: Int) {
  }

  override fun onTextChanged(
    charSequence: CharSequence?, i: Int,
    i1: Int, i2: Int) {
  }
}
