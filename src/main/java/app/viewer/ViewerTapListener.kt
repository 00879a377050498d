/*
 * Handles taps on the full-screen video. A single tap toggles the controls and the image view.
 * When it shows them, it also starts a 3000 ms RxJava timer, kept in activity.disposable, that
 * hides them on the main thread. A double tap pauses or resumes the shared sVideoView and sets the
 * overlay to match.
 */
package app.viewer

import android.annotation.SuppressLint
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.evtatra.main.media.business.FullVideoActivity
import app.search.GestureTouchListener.GestureListener
import java.util.concurrent.TimeUnit

class ViewerTapListener(private val activity: FullVideoActivity): GestureListener{

    @SuppressLint("CheckResult")
    override fun onSingleTap() {

        // Hiding cancels the timer, so a hide scheduled by an earlier tap cannot fire after the
        // controls are shown again.
        if (activity.binding.playerControlView.isVisible()){
            activity.binding.playerControlView.hide()
            activity.binding.imageView.visibility = View.GONE
            activity.binding.playerControlView.setShowTimeoutMs(0)
            activity.disposable?.dispose()
        }
        else{
            activity.binding.playerControlView.show()
            // The 3000 ms control timeout matches the timer below, so the control view and the
            // image view hide together.
            activity.binding.playerControlView.setShowTimeoutMs(3000)
            activity.binding.imageView.visibility = View.VISIBLE
            // hide the controls again after three seconds
            activity.disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    activity.binding.playerControlView.hide()
                    activity.binding.imageView.visibility = View.GONE
                }
        }
    }

    override fun onDoubleTap2() {
        // A null sVideoView or player counts as not playing, so the resume branch runs.
        if (com.evtatra.main.media.business.FullVideoActivity.sVideoView?.let { it.player()?.isPlaying }  == true) {
            com.evtatra.main.media.business.FullVideoActivity.sVideoView?.pause()
            activity.setOverlayVisible(true)
            activity.binding.playerControlView.show()
            activity.binding.playerControlView.setShowTimeoutMs(0)
            activity.disposable?.dispose()
        } else {
            com.evtatra.main.media.business.FullVideoActivity.sVideoView?.resume()
            activity.setOverlayVisible(false)
            activity.binding.playerControlView.hide()
            // Cancelling here means an earlier single-tap timer cannot hide the view once the
            // state has changed.
            activity.disposable?.dispose()
        }

    }
}
