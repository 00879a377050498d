/*
 * Turns the resources picked for a link into upload entries and sends them in one request. Each
 * picked name is paired by index with the activity's selectedPaths to find size, kind and
 * duration. The entries are appended to the activity's uploadBeans, and that whole list is passed
 * to uploadResources with a LinkUploadCallback. onSum reloads comments and likes for the current
 * link.
 */
package app.explore.listener

import android.media.MediaMetadataRetriever
import app.home.explore.ExploreApi as ExplorePresenter
import app.comment.CommentResourceCallback
import app.ui3.UserInfo
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.UploadResourceBean
import java.io.File
import java.util.regex.Pattern

class LinkResourceUploader(private val activity: NewLinkDetailsActivity) :
    CommentBottomDialog.SumCallback, CommentResourceCallback {
    override fun onResourcesSelected(resourceNames: List<String?>) {
        for (i in resourceNames.indices) {
            val resourceName = resourceNames[i]
            // When selectedPaths is not empty it must be at least as long as the name list. When
            // it is empty the path is "", the File does not exist, the size stays unset and the
            // entry counts as an image.
            val storageLocation = if (activity.selectedPaths.size > 0) activity.selectedPaths[i] else ""
            val uploadResourceBean = UploadResourceBean()
            uploadResourceBean.resourceName = resourceName
            val f = File(storageLocation)
            if (f.exists() && f.isFile) {
                uploadResourceBean.resourceSize = f.length()
            }
            // matches() needs the whole path to fit and the extensions are lowercase only. For
            // example, "/d/clip.mp4" gives type 1, while "/d/clip.MP4" or "/d/a.jpg" gives 0.
            val pattern = Pattern.compile(".+\\.(mp4|avi|mov)")
            val m = pattern.matcher(storageLocation)
            val isVideo = m.matches()
            uploadResourceBean.resourceType = if (isVideo) 1 else 0
            uploadResourceBean.spaceId = activity.spaceId
            uploadResourceBean.refId = activity.linkDetail!!.id
            uploadResourceBean.storageKey = resourceName
            uploadResourceBean.storageLocation = storageLocation
            uploadResourceBean.refType = "2"
            uploadResourceBean.storageLocationType = 1
            // For videos the duration comes from the retriever's duration key; a missing value
            // yields 0, and any exception (an unreadable file or a non-numeric value) is logged
            // and also yields 0.
            uploadResourceBean.timeLength = if (isVideo) {
                try {
                    val retr = MediaMetadataRetriever()
                    retr.setDataSource(storageLocation)
                    val time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    time?.toInt() ?: 0
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    0
                }
            } else {
                0
            }.toLong()
            uploadResourceBean.userId = UserInfo.getInstance().userId
            // The list is not cleared here, so the request below sends everything it holds,
            // including entries added earlier.
            activity.uploadBeans.add(uploadResourceBean)
        }
        val presenter = activity.getPresenter() as ExplorePresenter
        // linkDetail, spaceId and linkType must all be set before a selection arrives, otherwise
        // `!!` throws before anything is sent.
        presenter.uploadResources(
            activity.linkDetail!!.id,
            activity.spaceId!!,
            activity.linkType!!,
            activity.uploadBeans,
            LinkUploadCallback(activity),
        )
    }

    override fun onSum() {
        activity.requestCommentAndLike(activity.linkDetail!!)
    }

}
