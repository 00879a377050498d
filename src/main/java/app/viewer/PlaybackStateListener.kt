/*
 * Keeps the viewer's controls in step with video playback. When playback starts, it sets the
 * customizer's paused and controlsHidden flags and shows the controls through showControls with
 * false as the last argument. It also hides the overlay layout and pauses MusicManager. When
 * playback ends, it sets paused to false and shows the controls with true as the last argument.
 * The overlay layout is then made visible again.
 */
package app.viewer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.utils.music.MusicManager
import app.log.LogUtils

class PlaybackStateListener(
    private val customizer: SimpleViewerCustomizer,
    private val controlView: MyPlayerControlView,
    private val controlLayout: ConstraintLayout
) : ExoVideoView.VideoPlaybackStateListener {


    override fun onPlaying() {
        LogUtils.log("SimpleViewerCustomizer onPlaying*******")
        customizer.paused = true
        customizer.controlsHidden = false
        customizer.showControls(true, controlView, false)
        controlLayout.visibility = View.GONE
        // Stops background music while the video plays, and nothing here resumes it on end.
        MusicManager.getInstance().pause()
    }

    override fun onEnded() {
        LogUtils.log("SimpleViewerCustomizer onPlayEnd*******")
        customizer.paused = false
        customizer.controlsHidden = false
        customizer.showControls(true, controlView, true)
        controlLayout.visibility = View.VISIBLE
    }
}
