/*
 * Routes a view click to one of five actions chosen by kind, casting target and payload to the
 * types that action needs. Kind 0 posts a RangeText event for the viewed video file and closes the
 * host activity. Kind 1 hands off to the link edit screen's handler, and kind 2 opens the comment
 * dialog for a link. Kind 3 and every other value forward the item to a friends or search
 * adapter's listener.
 */
package app.listeners

import android.view.View
import androidx.core.net.toFile
import app.model.RangeText
import com.evtatra.main.camera.fragments.video.VideoViewerFragment
import com.evtatra.main.camera.fragments.video.VideoViewerFragmentArgs
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.friends.FriendsAdapter
import com.evtatra.main.friends.SearchFriendsAdapter
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

class DispatchClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Target and payload must match the types each branch casts to, or the click throws
        // ClassCastException. Any kind outside 0 to 3, including negatives, takes the last branch.
        when (kind) {
            0 -> {
                val code = target as Ref.IntRef
                val fragment = payload as VideoViewerFragment
                val codeValue = code.element
                val args = fragment.lazyArgs.value as VideoViewerFragmentArgs
                // toFile accepts only a file-scheme URI and throws IllegalArgumentException for
                // any other scheme.
                val pathUri = args.uri.toFile().absolutePath
                // The event is posted before finish. If the fragment has no activity, the event is
                // still posted and nothing is finished.
                EventBus.getDefault().post(RangeText(codeValue, 2, pathUri))
                val activity = fragment.activity
                activity?.finish()
            }

            1 -> {
                val activity = target as LinesEditDetailsActivity
                val bean = payload as LinkDetailBean
                LinesEditDetailsActivity.onSucceedBeanClick(activity, bean, view)


            }


            2 -> {

                val activity = target as NewLinkDetailsActivity
                val linkBean = payload as LinkDetailBean
                val linkId = linkBean.id
                val linkType = linkBean.linkType

                val uploaderBean = activity.resourceUploader
                CommentBottomDialog(activity, linkId, linkType, "", uploaderBean).show(
                    activity.supportFragmentManager, "initListeners_for_link"
                )


            }

            3 -> {
                val adapter = target as FriendsAdapter
                val bean = payload as FriendsBean
                // A null listener turns the click into a no-op; the same holds in the branch
                // below.
                adapter.itemClickListener?.onFriendClick(bean)
            }

            else -> {
                val adapter = target as SearchFriendsAdapter
                val userBean = payload as UserBean
                adapter.listener?.onUserClick(userBean)
            }
        }
    }

}
