/*
 * Watches drag gestures on the full-screen video; only a released drag does anything, and it
 * closes the activity.
 */
package app.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.FullVideoActivity

class VideoGestureListener(private val activity: FullVideoActivity): ExoVideoView2.Listener{

    override fun onDrag(videoView: ExoVideoView2, scale: Float) {}

    override fun onRelease(videoView: ExoVideoView2) { activity.finish() }

    override fun onRestore(videoView: ExoVideoView2, percent: Float) {}
}
