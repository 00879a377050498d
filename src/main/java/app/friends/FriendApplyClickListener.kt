/*
 * Click handler for a friend-application notice row. It acts only when the bean has a user id, a
 * nickname and an apply id. It then opens the application screen with the bean's fields and type
 * 1, and asks the adapter to mark that holder and position as read.
 */
package app.friends

import android.text.TextUtils
import android.view.View
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean

class FriendApplyClickListener(
    private val bean: FriendsBean,
    private val adapter: FriendsNoticeAdapter,
    private val holder: FriendsNoticeAdapter.VH,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // If any of the three fields is null or empty, the click does nothing. This check also
        // keeps the non-null assertions below from throwing.
        if (TextUtils.isEmpty(bean.friendUserId) || TextUtils.isEmpty(bean.nickName) || TextUtils.isEmpty(
                bean.applyId
            )
        ) {
            return
        }

        FriendApplicationActivity.start(
            context = adapter.context,
            friendId = bean.friendUserId!!,
            nickName = bean.nickName!!,
            email = bean.email,
            applyId = bean.applyId,
            remark = bean.remark,
            type = 1,
            subjectType = bean.subjectType,
            headSculpture = bean.headSculpture
        )

        adapter.markRead(holder, bean, position)
    }
}
