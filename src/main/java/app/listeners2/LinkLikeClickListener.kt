/*
 * One click listener serves three unrelated views, and the branch is chosen by action. owner and
 * payload are untyped and are cast inside each branch, so a pair that does not match its action
 * throws ClassCastException on the first tap. Action 2 reads the like animation's progress and
 * calls checkNode or fetchStatus on the activity's presenter, passing a like or an unlike
 * callback. Action 3 starts FriendApplicationActivity for a received request. Every other action
 * hands the tapped label's name to the flow layout's listener.
 */
package app.listeners2

import android.view.View
import app.explore.listener.LinkLikeCallback
import app.explore.listener.LinkUnlikeCallback
import app.home.explore.ExploreApi as ExplorePresenter
import app.http.ResultCallbackWithData
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.FriendsNoticeAdapter
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

/**
 * Dispatches on action like the other multi-action listeners: 2 likes a link, 3 opens a received
 * friend request to answer it, 5 reports a tapped label. Owner and payload must match the action.
 */
class LinkLikeClickListener(
    private val owner: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            2 -> {
                val activity = owner as NewLinkDetailsActivity
                val bean = payload as LinkDetailBean
                // As on a node: an animation at its start means not liked yet, so the tap likes;
                // at its end the tap cancels the like.
                val progress = activity.getBinding()!!.lavLike.progress
                // A progress strictly between 0 and 1, as while the animation is running, matches
                // neither branch, so a tap mid-animation sends no request. For example, a progress
                // of 0.4 falls through and nothing is called.
                if (progress == 0f) {
                    (activity.presenter as ExplorePresenter).checkNode(bean.id, bean.linkType, LinkLikeCallback(activity, bean) as ResultCallbackWithData<String>)
                } else if (progress == 1f) {
                    (activity.presenter as ExplorePresenter).fetchStatus(bean.id, bean.linkType, LinkUnlikeCallback(activity, bean) as ResultCallbackWithData<String>)
                }
            }
            3 -> {
                val bean = owner as FriendsBean
                val adapter = payload as FriendsNoticeAdapter
                // A request without its ids cannot be answered, so the tap does nothing.
                if (bean.friendUserId.isNullOrEmpty() || bean.nickName.isNullOrEmpty() || bean.applyId.isNullOrEmpty()) {
                    return
                }
                // Only the user id and nick name are unwrapped with !!, which the check above
                // makes non-null. Email, remark, subject type and head sculpture are passed as
                // they are and may be null.
                FriendApplicationActivity.start(
                    adapter.context, bean.friendUserId!!, bean.nickName!!, bean.email,
                    bean.applyId, bean.remark, 1, bean.subjectType, bean.headSculpture
                )
            }
            else -> {
                val layout = owner as ToyFlowLayout2
                val label = payload as ToyFlowLayout2.ToyLabelBean
                // Labels being edited are not reported.
                if (!layout.editable) {
                    // A label with a null name is reported as an empty string. If no
                    // tagItemClickListener is set, the tap does nothing.
                    layout.tagItemClickListener?.onLabelClick(label.labelName ?: "")
                }
            }
        }
    }
}
