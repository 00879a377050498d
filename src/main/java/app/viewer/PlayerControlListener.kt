/*
 * Mirrors the control view's shown and hidden callbacks onto the full-screen activity's overlay
 * and player control view.
 */
package app.viewer

import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.media.business.MyPlayerControlView

class PlayerControlListener(private val activity: FullVideoActivity) : MyPlayerControlView.ControlsListener{

    override fun onControlsHidden() {

        activity.setOverlayVisible(false)
        activity.binding.playerControlView.hide()
        // Disposing cancels any pending timer, such as ViewerTapListener's hide timer, so it
        // cannot fire later.
        activity.disposable?.dispose()
    }

    override fun onControlsShown() {

        activity.setOverlayVisible(true)
        activity.binding.playerControlView.show()
        activity.binding.playerControlView.setShowTimeoutMs(0)
        activity.disposable?.dispose()
    }
}
