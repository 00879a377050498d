/*
 * On any touch it toggles the more panel and hides the input panel, then returns false so the
 * touch is not consumed.
 */
package app.friends

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.friends.FriendInfoActivity

class FriendInfoTouchListener(val activity:FriendInfoActivity) : View.OnTouchListener {

  override fun onTouch(view: View?, event: MotionEvent?): Boolean {

    activity.toggleMorePanel()
    activity.hideInputPanel()

    return false
  }
}
