/*
 * Turns uploaded file names into UploadResourceBean records, sends them to the presenter and
 * routes taps on linked items to the activity. onUploadSuccess forwards to onFilesSelected. There,
 * each name is paired by index with the activity's selectedPaths, described from that local file
 * and appended to selectionList. The whole list is then uploaded with a NodeUploadCallback.
 */
package app.explore.listener

import android.media.MediaMetadataRetriever
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeLinkBean
import com.evtatra.main.explore.request.UploadResourceBean
import app.home.explore.ExploreApi as NodeDetailsPresenter
import app.ui3.UserInfo
import utils.OnFilesSelectedListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.upload.ShareParams
import java.io.File
import java.util.regex.Pattern

/**
 * Callback: node operations from within the activity (upload, item click).
 */
class NodeDetailsCallback(val activity: NewNodeDetailsActivity) :
    OnFilesSelectedListener, ShareParams, OnItemChildClickListener {

    /** The uploaded object names, in the order of selectedPaths. */
    override fun onUploadSuccess(uploadedFiles: List<String>) = onFilesSelected(uploadedFiles)

    // ---- file upload selection ----
    override fun onFilesSelected(paths: List<String>) {
        for (index in paths.indices) {
            val fileName = paths[index]
            // Pairing is by index, so paths must follow selectedPaths order and be no longer than
            // it. When selectedPaths is empty, each local path is "", which fails the file check,
            // so the size stays unset and the type is 0.
            val localPath = if (activity.selectedPaths.size > 0) {
                activity.selectedPaths[index]
            } else {
                ""
            }

            val resource = UploadResourceBean()
            resource.resourceName = fileName

            val file = File(localPath)
            if (file.exists() && file.isFile) {
                resource.resourceSize = file.length()
            }

            // Only the local path decides the type, and the match is case-sensitive: clip.mp4
            // gives 1, while clip.MP4 and photo.jpg give 0.
            val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(localPath).matches()
            resource.resourceType = if (isVideo) 1 else 0
            resource.spaceId = activity.nodeDetails!!.spaceId
            resource.refId = activity.nodeDetails!!.refId
            resource.storageKey = fileName
            resource.storageLocation = localPath
            resource.refType = "2"
            resource.storageLocationType = 1

            if (isVideo) {
                try {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(localPath)
                    // The duration is read from the file's metadata in milliseconds. If it is
                    // missing or cannot be parsed, the catch stores 0.
                    resource.timeLength =
                        Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)).toLong()
                } catch (e: Exception) {
                    resource.timeLength = 0L
                    e.printStackTrace()
                }
            } else {
                resource.timeLength = 0L
            }

            resource.userId = UserInfo.getInstance().userId
            // selectionList is not cleared here, so the upload sends every resource it holds,
            // including any added before.
            activity.selectionList.add(resource)
        }

        (activity.presenter as NodeDetailsPresenter).uploadResources(
            activity.nodeDetails!!.id,
            activity.spaceId!!,
            "2",
            activity.selectionList as List<UploadResourceBean>,
            NodeUploadCallback(activity)
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as NodeLinkBean

        // A tap on the node name opens with 2 and the node id, and a tap on the world name opens
        // with 1 and the space id. Taps on other child views do nothing.
        if (view.id == R.id.tv_link_node_name) {
            activity.openLinkedNode(2, bean.node.id, bean)
        } else if (view.id == R.id.tv_world_name) {
            activity.openLinkedNode(1, bean.space.id, bean)
        }
    }
}
