/*
 * Click handler that opens FullVideoActivity. It first stores the video view in the static
 * sVideoView, so the new screen drives the same player. It does nothing if the customizer has no
 * activity.
 */
package app.viewer

import android.content.Intent
import android.view.View
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.media.business.SimpleViewerCustomizer

class VideoOpenListener(private val customizer: SimpleViewerCustomizer, private val videoView: ExoVideoView2?) : (View) -> Unit {

    override fun invoke(it: View) {
        customizer.activity?.let {
            com.evtatra.main.media.business.FullVideoActivity.sVideoView = videoView
            it.startActivity(Intent(it, FullVideoActivity::class.java))
        }
    }
}
