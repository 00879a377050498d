/*
 * Opens a one-image viewer for the fragment's image when the click arrives while its image view is
 * not visible.
 */
package app.explore.listener

import android.view.View
import app.imageviewer.TransitionTracker
import app.imageviewer.ViewerImageLoader
import app.paging2.MediaItem2
import app.upload.ImageUrlHelper
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.evtatra.main.explore.activity.TabShapeFragment
import com.evtatra.main.media.business.SimpleViewerCustomizer

class TabShapeImageClickListener(
    private val fragment: TabShapeFragment,
    private val imageUrl: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While imageView is visible the click is ignored.
        if (fragment.binding!!.imageView.visibility == View.VISIBLE) {
            return
        }
        val mediaList = ArrayList<MediaItem2>()
        // This uses the same fixed id and type as the node cover viewer in ClickDispatcher, and
        // the key is turned into a URL by ImageUrlHelper.
        val image = MediaItem2(10004L, ImageUrlHelper.buildPictureUrl(imageUrl), "3", false, "")
        mediaList.add(image) //把当前图片添加到第一个
        val builder = ImageViewerBuilder(
            fragment.binding!!.imageView.context,
            ViewerImageLoader(),
            SimpleDataProvider(mediaList),
            TransitionTracker(),
            1L
        )
        // The fragment must be attached, since `activity!!` throws when it is not; the indicator
        // setup is applied before show().
        SimpleViewerCustomizer().setupWithIndicator(
            mediaList, fragment.activity!!,
            builder,
            false,
            false
        )
        builder.show()
    }

}
