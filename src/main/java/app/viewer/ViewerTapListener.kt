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

        // A single tap toggles the controls and back button together; hiding also clears any
        // pending auto-hide.
        if (activity.getBinding().controlView.isVisible()){
            activity.getBinding().controlView.hide()
            activity.getBinding().backButton.visibility = View.GONE
            activity.getBinding().controlView.setShowTimeoutMs(0)
            activity.hideTask?.dispose()
        }
        else{
            activity.getBinding().controlView.show()
            // The control view's own timeout and the scheduled hide below both use 3000 ms so the
            // bar and back button disappear together.
            activity.getBinding().controlView.setShowTimeoutMs(3000)
            activity.getBinding().backButton.visibility = View.VISIBLE
            // hide the controls again after three seconds
            activity.hideTask = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    activity.getBinding().controlView.hide()
                    activity.getBinding().backButton.visibility = View.GONE
                }
        }
    }

    override fun onDoubleTap2() {
        // The player is held in a static field on the activity, so it may be null; a null player
        // counts as not playing.
        if (com.evtatra.main.media.business.FullVideoActivity.videoView?.let { it.c()?.isPlaying }  == true) {
            com.evtatra.main.media.business.FullVideoActivity.videoView?.b()
            activity.updatePauseState(true)
            activity.getBinding().controlView.show()
            activity.getBinding().controlView.setShowTimeoutMs(0)
            // While paused the controls stay up with no timeout, and the pending hide is cancelled
            // so it cannot close them.
            activity.hideTask?.dispose()
        } else {
            com.evtatra.main.media.business.FullVideoActivity.videoView?.e()
            activity.updatePauseState(false)
            activity.getBinding().controlView.hide()
            activity.hideTask?.dispose()
        }

    }
}
