/*
 * Handles taps on an inline viewer video. A single tap toggles the controls, using the back
 * button's visibility as the current state. A double tap toggles play and pause by clicking the
 * control view's own buttons. It updates the customizer flags and the overlay layout to match.
 */
package app.viewer

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer
import app.search.GestureTouchListener.GestureListener

class PlayerGestureListener(
    private val customizer: SimpleViewerCustomizer,
    private val videoView: ExoVideoView2,
    private val controlView: MyPlayerControlView?,
    private val controlLayout: ConstraintLayout?
) : GestureListener {

    @SuppressLint("CheckResult")
    override fun onSingleTap() {

        // A visible back button means the controls are showing, so this tap hides them; the third
        // argument is true when the player is not set to play.
        if (customizer.backBtn?.getVisibility() == View.VISIBLE) {
            val isPlaying = videoView.player()?.playWhenReady == true
            customizer.showControls(false, controlView, !isPlaying)
        } else {
            val isPlaying = videoView.player()?.playWhenReady == true
            customizer.showControls(true, controlView, !isPlaying)
        }
    }

    override fun onDoubleTap2() {

        // A missing player gives null, which is not false, so the else branch runs and tries to
        // pause.
        if (videoView.player()?.playWhenReady == false) {
            customizer.paused = true
            customizer.controlsHidden = true
            controlView?.playButton?.performClick()
            controlLayout?.visibility = View.GONE
            customizer.showControls(true, controlView, false)
        } else {
            customizer.paused = false
            customizer.controlsHidden = false
            controlView?.pauseButton?.performClick()
            controlLayout?.visibility = View.VISIBLE
            customizer.hideTimer?.dispose()
            // controlsHidden was just set to false, so the first argument here is always true.
            customizer.showControls(!customizer.controlsHidden, controlView, true)
        }
    }
}
