package app.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.FullVideoActivity

class VideoStateListener(private val activity: FullVideoActivity) : ExoVideoView.b_2{

    // nothing to do when playback starts
    override fun a() { }

    /**
     * When playback ends the controls are pinned open with no timeout, like a paused state.
     */
    override fun b() {
        activity.updatePauseState(true)
        activity.getBinding().controlView.show()
        activity.getBinding().controlView.setShowTimeoutMs(0)
        activity.hideTask?.dispose()
    }
}
