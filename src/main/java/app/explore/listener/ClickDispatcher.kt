/*
 * Routes every click it is attached to by RequestCode, reading the two untyped fields `what` and
 * `Who` as a different pair of types in each branch. Code 0 hands the click to a static handler on
 * LinesEditDetailsActivity, code 1 opens the link list for two nodes, and codes 2 and 3 open a
 * one-item image viewer. Codes 4 and 5 forward a user or tag to an optional listener, and any
 * other code counts taps on the about screen. Every branch casts with `as`, so a pair that does
 * not match its code throws ClassCastException only when the view is clicked.
 */
package app.explore.listener

import android.content.ClipboardManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.explore.ui.DetailsViewHolder
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import app.mine.action.CopyClipListener
import app.paging2.MediaItem2
import app.upload.ImageUrlHelper
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.friends.SearchFriendsAdapter
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.ui.mine.AboutUsActivity

/**
 * The caller must build `what` and `Who` as the pair that RequestCode expects; nothing is checked
 * until onClick casts them.
 */
class ClickDispatcher(val what: Any?, val Who: Any?, val RequestCode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (RequestCode) {
            0 -> {
                // All behaviour for code 0 lives in the static handler, which receives the
                // activity, the list and the clicked view.
                LinesEditDetailsActivity.onSucceedSecondListClick(
                    what as LinesEditDetailsActivity,
                    Who as List<*>,
                    v
                )
            }

            // 打开两个节点之间的连线列表
            1 -> {
                val activity = what as NewLinkDetailsActivity
                val nodes = Who as List<*>
                val sourceName = activity.nodeId
                // `nodes` needs at least two NodeBean entries, because their names are read from
                // index 0 and 1; linkDetail must already be loaded, or `!!` throws.
                LinksListDetailActivity.launch(
                    v.context,
                    activity.linkType,
                    (nodes[0] as NodeBean).nodeName,
                    (nodes[1] as NodeBean).nodeName,
                    activity.linkDetail!!.isOwn,
                    sourceName,
                    sourceName
                )
            }

            // 查看节点封面大图
            2 -> {
                val holder = what as DetailsViewHolder
                val activity = Who as FragmentActivity
                // The click is ignored while modelView is visible or before detailsBean has
                // arrived, so an early tap opens nothing.
                if (holder.modelView.visibility != View.VISIBLE && holder.detailsBean != null) {
                    val mediaList = ArrayList<MediaItem2>()
                    val url = ImageUrlHelper.buildPictureUrl(holder.detailsBean!!.nodeCover)
                    // The item gets a fixed id and type here, while case 3 uses the resource's own
                    // id.
                    mediaList.add(MediaItem2(10004L, url, "3", false, ""))
                    val builder = ImageViewerBuilder(
                        holder.coverView.context,
                        ViewerImageLoader(),
                        SimpleDataProvider(mediaList),
                        TransitionTracker(),
                        1L
                    )
                    // The indicator setup must run on the builder before show() so the viewer
                    // opens with it applied.
                    SimpleViewerCustomizer().setupWithIndicator(mediaList, activity, builder, false, false)
                    builder.show()
                }
            }

            // 查看资源大图或视频
            3 -> {
                val holder = what as PaperItemViewAdapter.VideoViewHolder2
                val activity = Who as FragmentActivity
                val mediaList = ArrayList<MediaItem2>()
                // The resource id is a string parsed to Long: a non-numeric id throws
                // NumberFormatException, and a null `resources` throws at `!!`.
                val id = java.lang.Long.parseLong(holder.resources!!.id)
                val url = ImageUrlHelper.buildPictureUrl(holder.resources!!.storageKey)
                mediaList.add(MediaItem2(id, url, "2", false, ""))
                val builder = ImageViewerBuilder(
                    holder.binding.cover.context,
                    ViewerImageLoader(),
                    SimpleDataProvider(mediaList),
                    TransitionTracker(),
                    1L
                )
                SimpleViewerCustomizer().setupWithIndicator(mediaList, activity, builder, false, false)
                builder.show()
            }

            4 -> {
                val adapter = what as SearchFriendsAdapter
                val bean = Who as UserBean
                // With no listener set, the safe call drops the click silently.
                adapter.listener?.onUserClick(bean)
            }

            5 -> {
                // The label may be null; a null label sends no tag click.
                val label = what as SearchLabelBean?
                val layout = Who as SearchFlowLayout
                if (label != null) {
                    layout.tagItemClickListener?.onTagClick(label)
                }
            }

            // 连续点击5次显示应用信息
            else -> {
                val activity = what as AboutUsActivity
                val clipboard = Who as ClipboardManager
                // The pre-increment counts this tap before comparing. For example, the fifth tap
                // takes clickCount from 4 to 5, shows the dialog and resets the count to 0, so the
                // next dialog needs five more taps.
                if (++activity.clickCount == 5) {
                    activity.clickCount = 0
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("App Informations")
                    builder.setMessage(activity.buildAboutInfo())
                    // The OK button's click goes to CopyClipListener, built with this activity and
                    // the clipboard passed in as `Who`.
                    builder.setPositiveButton("Ok", CopyClipListener(activity, clipboard))
                    builder.show()
                }
            }
        }
    }
}
