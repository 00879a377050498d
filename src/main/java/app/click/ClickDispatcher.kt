/*
 * Turns one View click into a screen-specific reaction. The integer action fixed at construction
 * picks the branch, and target is cast to the type that branch expects. Each instance pairs one
 * action code with one target object, so the same class serves many screens through different
 * pairs. No state is kept between clicks, and the clicked view itself is never read. A target of
 * the wrong type for its action makes the cast throw ClassCastException at click time, not at
 * construction.
 */
package app.click

import analytics.AnalyticsTracker
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.adapter.MyViewHolder
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.search.activity.NewConnectionAbstractLayout
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.ui.moment.MomentResultActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.friends.RemoveFriendListener
import app.explore.listener.ResourceClickListener
import app.explore.popup.NodeMorePopup
import app.view.ObjectVisitReporter
import java.util.Collections
import java.util.Objects

/**
 * 点击事件分发器，action 决定 target 的类型和要执行的操作
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 1 to 16 each expect one target type; any other value, including negatives and
        // numbers above 16, falls through to the NineImageView branch.
        when (action) {
            0 -> {
                // StyledPlayerControlView wires this click to its own private track/settings adapters; no app screen passes 0.
            }
            1 -> {
                // Nothing happens when the data view has no search listener; when one is set it
                // must be a HomeExploreMoreActivity.
                val listener = (target as ExploreMoreDataView).searchClickListener
                if (listener != null) {
                    val activity = listener as HomeExploreMoreActivity
                    val binding = activity.binding as ActivityHomeExploreMoreBinding
                    // The access type comes from outSpaceLayout if it is VISIBLE, otherwise from
                    // innerSpaceLayout, whatever that one's visibility is.
                    val currentYearView =
                        if (binding.outSpaceLayout.visibility == View.VISIBLE) {
                            binding.outSpaceLayout
                        } else {
                            binding.innerSpaceLayout
                        }
                    val accessType = currentYearView.accessType
                    // Only access type 5 passes the activity's spaceId to search; for any other
                    // type, e.g. 3, search opens with a null spaceId extra and accessType 3.
                    if (accessType == 5) {
                        val spaceId = activity.spaceId
                        val searchIntent = Intent(activity, NewMultiSearchActivity::class.java)
                        searchIntent.putExtra("spaceId", spaceId)
                        searchIntent.putExtra("accessType", accessType)
                        activity.startActivity(searchIntent)
                    } else {
                        val searchIntent = Intent(activity, NewMultiSearchActivity::class.java)
                        // Casting null to String? selects the String overload of putExtra, so the
                        // key is still present, holding null.
                        searchIntent.putExtra("spaceId", null as String?)
                        searchIntent.putExtra("accessType", accessType)
                        activity.startActivity(searchIntent)
                    }
                }
            }
            2 -> {
                val editActivity = target as ExploreEditActivity
                val mCommentPresenter = editActivity.commentPresenter
                // Without a comment presenter the click does nothing.
                if (mCommentPresenter != null) {
                    val binding = editActivity.binding as ActivityExploreEditBinding
                    val view1 = binding.rootView
                    val id = editActivity.articleId
                    val type = editActivity.reportedType
                    val name = editActivity.spaceId
                    // Node id, node name and mode are set from the article id, space id and
                    // reported type before the popup is shown, so it opens with this article's
                    // values.
                    mCommentPresenter.nodeId = id
                    mCommentPresenter.nodeName = name
                    mCommentPresenter.mode = type
                    mCommentPresenter.restoreAlpha = false
                    // The title is replaced only when the presenter's binding exists; the popup is
                    // shown either way.
                    mCommentPresenter.binding?.let {
                        it.titleView.text =
                            mCommentPresenter.activity.resources.getString(R.string.explore_detlia_delet_content_info)
                    }
                    // Anchored to the edit screen's root view at the bottom edge with zero
                    // offsets.
                    mCommentPresenter.showAtLocation(view1, Gravity.BOTTOM, 0, 0)
                    val userClone = mCommentPresenter.authorClone
                    val sourceClone = mCommentPresenter.sourceClone
                    // Visits are reported only when both clones exist, as a two-item list in
                    // author-then-source order with the value 1. Objects.requireNonNull throws
                    // NullPointerException if either spaceId is null, so a list with a null entry
                    // is never reported.
                    if (userClone != null && sourceClone != null) {
                        val ss = arrayOf(userClone.spaceId, sourceClone.spaceId)
                        val spaceIds = ArrayList<String>(2)
                        for (s in ss) {
                            spaceIds.add(Objects.requireNonNull<String>(s))
                        }
                        // The unmodifiable wrapper makes any attempt by reportVisits to change the
                        // list throw.
                        ObjectVisitReporter.reportVisits(Collections.unmodifiableList(spaceIds), 1)
                    }
                }
            }
            3 -> {
                val dialog = target as LinkDescribeDialog
                // Dismissal is requested before saveDescription(false) runs.
                dialog.dismiss()
                dialog.saveDescription(false)
            }
            4 -> {
                (target as NewMediaLibActivity).finish()
            }
            5 -> {
                val fragment = target as TabMultiMediaFragment
                // Opens the media library for the fragment's node with its id, its ownership flag
                // and the fixed value 2. requireActivity throws IllegalStateException if the
                // fragment is not attached.
                NewMediaLibActivity.start(
                    fragment.requireActivity(),
                    fragment.mNodeDetailsBean.nodeId,
                    fragment.mNodeDetailsBean.isOwn,
                    2
                )
            }
            6 -> {
                val viewHolder = target as MyViewHolder
                // Acts only when the holder is scrollable and has a page listener; that listener
                // must be a ResourceClickListener, whose activity is handed to
                // handleResourceClick.
                if (viewHolder.scrollable) {
                    val l = viewHolder.pageListener
                    if (l != null) {
                        NewExploreDetailsActivity.handleResourceClick((l as ResourceClickListener).activity)
                    }
                }
            }
            7 -> {
                (target as ExploreMusicPopup).dismiss()
            }
            8 -> {
                val popup = target as NodeMorePopup
                // The !! makes sourceClone a precondition: a popup without one throws
                // NullPointerException before anything is submitted or tracked.
                val sourceClone = popup.sourceClone!!
                popup.submitAction(
                    1,
                    1,
                    sourceClone.spaceId,
                    sourceClone.spaceType,
                    sourceClone.spaceName,
                    sourceClone.isThemeSpace
                )
                // Tracked after submitAction, with the event named by a string resource, so the
                // name follows the device's locale.
                AnalyticsTracker.getInstance()
                    .trackEvent(popup.activity.resources.getString(R.string.node_detail_shuttle))
            }
            9 -> {
                val activity = target as FriendInfoActivity
                // All four dialog texts are read from resources before the dialog is built.
                val title = activity.resources.getString(R.string.friend_remove)
                val message = activity.resources.getString(R.string.friend_remove_dialog_message)
                val cancelText = activity.resources.getString(R.string.dialog_cancel_text)
                val confirmText = activity.resources.getString(R.string.dialog_confirm_text)
                val removeListener = RemoveFriendListener(activity)
                // Builds a two-button dialog whose callback is a RemoveFriendListener bound to
                // this activity, shown under the tag "removeDialog" in the activity's fragment
                // manager.
                val dialog = CommonDialogFragment()
                dialog.title = title
                dialog.message = message
                dialog.cancelText = cancelText
                dialog.confirmText = confirmText
                dialog.showTwoButtons = true
                dialog.callback = removeListener
                dialog.show(activity.supportFragmentManager, "removeDialog")
            }
            10 -> {
                (target as FullVideoActivity).finish()
            }
            // The safe call makes this a no-op when the layout has no listener.
            11 -> {
                (target as NewConnectionAbstractLayout).listener?.onSelected()
            }
            12 -> {
                (target as PosterShareActivity).finish()
            }
            13 -> {
                val activity = target as AccountCancelResultActivity
                // Login is started before finish, so the cancel result screen is gone from the
                // back stack once login opens.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            14 -> {
                val activity = target as ChangePasswordActivity
                val intent = Intent(activity, RegisterActivity::class.java)
                // The register screen is opened with sendSymbol set to 1.
                intent.putExtra("sendSymbol", 1)
                activity.startActivity(intent)
            }
            15 -> {
                val activity = target as MomentResultActivity
                // The fromGuide flag is carried to the moment screen, which opens at position 0;
                // finishing afterwards removes the result screen from the back stack.
                val fromGuide = activity.fromGuide
                val intent = Intent(activity, MomentActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("fromGuide", fromGuide)
                activity.startActivity(intent)
                activity.finish()
            }
            16 -> {
                val dialog = target as NewSelectDialogFragment
                // The dialog is dismissed first, then the second-action callback runs; with no
                // listener only the dismissal happens.
                dialog.dismiss()
                dialog.listener?.onSecondAction()
            }
            else -> {
                // Fallback for every unmatched action: reports a click on image index 4 to the
                // NineImageView's listener, and does nothing if none is set.
                val nineImageView = target as NineImageView
                val listener = nineImageView.imageClickListener
                if (listener != null) {
                    listener.onImageClick(4)
                }
            }
        }
    }
}
