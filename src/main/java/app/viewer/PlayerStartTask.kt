package app.viewer

import androidx.lifecycle.Lifecycle
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer
import app.paging.DisposableObserver

class PlayerStartTask(
    private val customizer: SimpleViewerCustomizer,
    private val videoView: ExoVideoView?,
    private val controlView: MyPlayerControlView?,
    lifecycle: Lifecycle?
) : DisposableObserver<Long>(lifecycle) {

    /**
     * Runs each time the observed source emits; the emitted value is ignored.
     */
    override fun onNext(o: Long) {
        customizer.controlsHidden = false
        videoView?.resume()
        // The control view is bound to the player only after resume() is called on the video view.
        controlView?.setPlayer(videoView?.player())
        customizer.paused = true
    }

}
