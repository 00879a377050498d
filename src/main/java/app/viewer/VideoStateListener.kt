/*
 * At playback end, shows the overlay and the control view with a zero show timeout, and cancels
 * the activity's pending timer.
 */
package app.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.FullVideoActivity

class VideoStateListener(private val activity: FullVideoActivity) : ExoVideoView.VideoPlaybackStateListener{

    // nothing to do when playback starts
    override fun onPlaying() { }

    override fun onEnded() {
        activity.setOverlayVisible(true)
        activity.binding.playerControlView.show()
        activity.binding.playerControlView.setShowTimeoutMs(0)
        activity.disposable?.dispose()
    }
}
