/*
 * Serves two steps of a guide overlay on the explore-more screen. Confirming shows the
 * guide_filter_worlds message, writes two guide flags as true into KvStore and reloads posters
 * between the two writes. When the guide layout is inflated, the cover of the first node of the
 * first adapter entry is loaded into the overlay's iv_fragment image.
 */
package app.explore.listener

import android.view.View
import android.widget.ImageView
import com.app.hubert.guide.core.Controller
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.guide.GuideDialogFragment
import com.bumptech.glide.request.RequestOptions
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import app.util3.KvStore
import app.upload.ImageUrlHelper
import app.util3.ImageLoader

/**
 * Guide callbacks for HomeExploreMoreActivity.
 */
class ExploreMoreGuideCallback(
    val activity: HomeExploreMoreActivity
) : OnLayoutInflatedListener, GuideDialogFragment.OnOkClickListener {

    override fun onConfirm() {
        activity.showSpaceUpdateMessage(R.string.guide_filter_worlds)
        KvStore.put("KEY_GUIDE_THEME_WORLD", true)
        activity.loadPosters()
        KvStore.put("KEY_GUIDE_EXTERNAL_WORLD_DONE", true)
    }

    override fun onLayoutInflated(rootView: View, controller: Controller) {
        val container = rootView.findViewById<ImageView>(R.id.iv_fragment)
        val adapter = (activity.binding as ActivityHomeExploreMoreBinding)
            .innerSpaceLayout.getmRecyclerView()
            .adapter as ExploreMoreAdapter?

        if (adapter == null) return
        val nodes = adapter.dataList ?: return
        if (nodes.size <= 0) return

        val newNodeList = nodes[0].newNodeList ?: return
        if (newNodeList.size <= 0) return

        val coverUrl = newNodeList[0].nodecover
        val imageUrl = ImageUrlHelper.buildPictureUrl(coverUrl)
        // The request times out after 20 * 1000 ms, which is 20 seconds. If loading fails,
        // error_img is shown.
        val opts = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img) as RequestOptions
        ImageLoader.into(
            Glide.with(container!!.context).load(imageUrl).apply(opts),
            container!!
        )
    }
}
