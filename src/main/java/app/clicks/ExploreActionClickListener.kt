/*
 * Handles clicks for two explore views, chosen by the action code given at construction: code 0
 * opens a node summary, and any other code opens the music popup. For code 0, a deleted node only
 * shows a toast. Otherwise the node details are fetched, and NodeDetailCallback opens the details
 * screen on success. For other codes, the holder's resources become the MusicManager playlist, and
 * a new shared popup is created, given the activity, loaded with the node's playlist and then
 * shown.
 */
package app.clicks

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.explore.node.ExploreApi
import com.evtatra.main.R
import com.evtatra.main.adapter.ExploreSummaryAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.explore.request.Node
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import app.upload.ImageUrlHelper
import app.log.LogUtils

/**
 * The untyped owner, payload and extra mean different things per action, so callers must pass the
 * types each branch casts to or the cast throws.
 */
class ExploreActionClickListener(
    private val owner: Any,
    private val payload: Any,
    private val extra: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val exploreItem = owner as Node
                val viewHolder = payload as ExploreSummaryAdapter.VH
                val adapter = extra as ExploreSummaryAdapter

                if (exploreItem.isDelete) {
                    Toast.makeText(
                        viewHolder.binding.rootView.context,
                        R.string.explore_detlia_is_node_delet,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // On success the callback launches the details screen for this node's id; on
                    // failure it toasts the server message.
                    ExploreApi.instance.fetchElementDetails(
                        exploreItem.id,
                        2,
                        NodeDetailCallback(adapter, exploreItem, viewHolder)
                    )
                }
            }
            else -> {
                val vh = owner as PaperItemViewAdapter.MusicViewHolder
                val activity = payload as FragmentActivity
                val nodeId = extra as String
                // resourceList must be non-null here or !! throws; the converted songs replace the
                // whole MusicManager playlist before the popup loads.
                val songs: List<Song> = vh.toSongs(vh.resourceList!!)
                MusicManager.getInstance().playlist = songs
                // The popup is shared by all music holders
                PaperItemViewAdapter.MusicViewHolder.popup = ExploreMusicPopup(activity)
                ImageUrlHelper.buildPictureUrl(vh.resources!!.storageKey)
                // A fresh popup is made on every click, so its activity and playlist must be set
                // before showPopup is called.
                PaperItemViewAdapter.MusicViewHolder.popup!!.activity = activity
                PaperItemViewAdapter.MusicViewHolder.popup!!.loadPlaylist(
                    nodeId,
                    vh.resources!!.id,
                    true
                )
                PaperItemViewAdapter.MusicViewHolder.popup!!.showPopup(
                    v.rootView,
                    vh.playing,
                    vh.resources!!.id
                )
                LogUtils.log(
                    "####musicResources id->" +
                            vh.resources!!.id + ", title->" + vh.resources!!.resourceName
                )
            }
        }
    }
}
