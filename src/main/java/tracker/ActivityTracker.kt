/*
 * Forwards screen events to GSYVideoManager's static pause, resume and release-all calls, and
 * holds no state of its own.
 */
package tracker

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Keeps the shared video player in step with the screens that show videos: it pauses when the
 * screen pauses or music starts, resumes with the screen, and is released when the screen
 * closes or another tab or page is selected.
 */
object ActivityTracker {

    @JvmStatic
    fun pause() {
        GSYVideoManager.onPause()
    }

    @JvmStatic
    fun resume() {
        GSYVideoManager.onResume()
    }

    @JvmStatic
    fun release() {
        GSYVideoManager.releaseAllVideos()
    }
}
