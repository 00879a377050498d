/*
 * Click listener that branches on type: type 0 opens the friend application screen for a notice
 * item and marks it read, and any other type clears a trace item's delete flag and redraws that
 * row. The three untyped arguments are cast differently in each branch, so callers must pass them
 * in the order that branch expects.
 */
package app.friends

import android.view.View
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceAdapter

class ClickHandler(
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val position: Int,
  val type:Int
) : View.OnClickListener {

  override fun onClick(view: View?) {

    when (type) {

      0 -> {

        val item = firstArg as FriendsBean
        val adapter = secondArg as FriendsNoticeAdapter
        val vh = thirdArg as FriendsNoticeAdapter.VH

        val flag: Boolean = (item.friendUserId.isNullOrEmpty())
        val flag2 = (item.nickName.isNullOrEmpty())
        val flag3 = (item.applyId.isNullOrEmpty())

        // friendUserId, nickName and applyId must all be non-empty, or the click does nothing.
        if (!flag && !flag2 && !flag3) {

          FriendApplicationActivity.start(
              adapter.context, item.friendUserId!!, item.nickName!!,
              item.email, item.applyId, item.remark, 1, item.subjectType, item.headSculpture
          )

          adapter.markRead(vh, item, position)
        }
      }

      else -> {

        val vh = firstArg as TraceAdapter.VH
        val item = secondArg as DataBean
        val mAdapter = thirdArg as TraceAdapter

        // The flag is only cleared while the delete view is showing.
        if (vh.binding.deleteView.visibility == View.VISIBLE) {

          item.delete = false
          mAdapter.notifyItemChanged(position)
        }
      }
    }
  }
}
