/*
 * Routes a click to one of five handlers by the action code given at construction, casting the
 * captured target and data to what that branch needs. The handlers cover a search result tap,
 * confirming a previewed photo, two list taps on link detail screens, and opening a resource row's
 * picture in an image viewer. A mismatched action and object pair throws ClassCastException on the
 * cast.
 */
package app.clicks

import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.explore.listener.LinkNodeCallback
import app.explore.node.ExploreApi
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import app.log.LogUtils
import app.model.RangeText
import app.paging2.MediaItem2
import app.upload.ImageUrlHelper
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.camera.fragments.photo.PreViewerFragment
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import app.http.ResultCallback
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.SearchBean
import kotlin.jvm.internal.Ref

class MultiActionClickListener(
    private val target: Any,
    private val data: Any,
    private val action: Int
): View.OnClickListener {
    // action selects which of the captured click handlers runs
    override fun onClick(view: View?) {

        when(action){
            0 -> {
                val adapter = target as SearchAdapter
                val bean = data as SearchBean
                if (adapter.itemClickListener != null) {
                    // A fixed 1 is passed as the first argument together with the tapped bean.
                    adapter.itemClickListener!!.onItemClick(1, bean)
                }
            }
            1-> {
                val fragment = target as PreViewerFragment
                // The code is read from the Ref.IntRef at click time, so later changes to it are
                // seen here.
                val code = data as Ref.IntRef
                var picPath = fragment.uriToFile(fragment.args.uri, fragment.requireContext())!!
                // The resolved path is logged for tracing.
                LogUtils.log("####picture path-->" + picPath.absolutePath)
                // the file is resolved again for the posted event
                EventBus.getDefault().post(RangeText(code.element, 3,
                    fragment.uriToFile(fragment.args.uri, fragment.requireContext())!!.absolutePath))
                // The activity finishes only after the event has been posted.
                fragment.activity?.finish()
            }
            // Action 2 hands the whole click, with the list and clicked view, to a static handler
            // on the activity.
            2 -> LinesEditDetailsActivity.onSucceedFirstListClick(target as LinesEditDetailsActivity, data as List<*>, view)
            3 -> {
                val activity = target as NewLinkDetailsActivity
                val nodes = data as List<*>
                // The loading view is shown before the request; LinkNodeCallback receives the
                // activity, view and list to deal with the reply.
                activity.showLoadingView()
                // The list's element at index 1 must be a NodeBean with a non-null id; a list of
                // fewer than two items throws IndexOutOfBoundsException.
                ExploreApi.instance.fetchElementDetails((nodes[1] as NodeBean).id!!, 2, LinkNodeCallback(activity, view, nodes) as ResultCallback<NodeDetailsBean>)
            }
            else -> {
                val holder = target as PaperItemViewAdapter.ResourceViewHolder
                val activity = data as FragmentActivity
                val list = ArrayList<MediaItem2>()
                // holder.resources must be set by click time; its id becomes the viewer item's
                // Long id.
                val id = holder.resources!!.id.toLong()
                val url = ImageUrlHelper.buildPictureUrl(holder.resources!!.storageKey)
                // A one-item list, so the viewer shows just this row's picture, built from its
                // storageKey.
                list.add(MediaItem2(id, url, "3", false, ""))
                val transitionTracker: TransitionTracker = TransitionTracker()
                // The viewer is built on the row's own context with the one-item provider and a
                // fresh TransitionTracker.
                val builder = ImageViewerBuilder(
                    holder.binding.contentLayout.context,
                    ViewerImageLoader(),
                    SimpleDataProvider(list), transitionTracker, 1L
                )
                // The customizer is applied to the builder before show, passing the holder's
                // playing state.
                SimpleViewerCustomizer().setupWithIndicator(list, activity, builder, holder.playing, false)
                builder.show()
            }
        }
    }
}
