// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoSize

/**
 * A TextureView that plays one video with ExoPlayer. The player is made on resume (media from
 * the rendered listener's onPrepare, or else from prepare(url)), paused on pause and freed on
 * release, and freed when it leaves its window unless autoRelease is off (while it is moved to
 * another parent). The frame is fitted by scaleType.
 */
open class ExoVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {
    interface VideoRenderedListener {
        /** The player was made and needs its media set and prepared. */
        fun onPrepare()
        /** The first frame is on screen. */
        fun onRendered(view: ExoVideoView)
    }

    interface VideoPlaybackStateListener {
        fun onPlaying()
        fun onEnded()
    }

    var scaleType = SCALE_FIT_CENTER
    var playUrl: String? = null
    var autoRelease = true
    private var exoPlayer: ExoPlayer? = null
    private val analyticsListeners = mutableListOf<AnalyticsListener>()
    private var renderedListener: VideoRenderedListener? = null
    private var playbackStateListener: VideoPlaybackStateListener? = null
    private var videoWidth = 0
    private var videoHeight = 0

    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            renderedListener?.onRendered(this@ExoVideoView)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) playbackStateListener?.onPlaying()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) playbackStateListener?.onEnded()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoWidth = videoSize.width
            videoHeight = videoSize.height
            updateTransform()
        }
    }

    fun player(): ExoPlayer? = exoPlayer

    fun prepare(url: String) {
        playUrl = url
    }

    fun addAnalyticsListener(listener: AnalyticsListener) {
        if (analyticsListeners.contains(listener)) return
        analyticsListeners.add(listener)
        exoPlayer?.addAnalyticsListener(listener)
    }

    fun setVideoRenderedCallback(listener: VideoRenderedListener?) {
        renderedListener = listener
    }

    fun setVideoPlaybackStateListener(listener: VideoPlaybackStateListener?) {
        playbackStateListener = listener
    }

    /** Makes the player if there is none, then plays. */
    fun resume() {
        val player = exoPlayer ?: ExoPlayer.Builder(context).build().also { player ->
            exoPlayer = player
            player.setVideoTextureView(this)
            player.addListener(playerListener)
            analyticsListeners.forEach { player.addAnalyticsListener(it) }
            val listener = renderedListener
            if (listener != null) {
                listener.onPrepare()
            } else {
                playUrl?.let { player.setMediaItem(MediaItem.fromUri(it)); player.prepare() }
            }
        }
        player.playWhenReady = true
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    fun release() {
        exoPlayer?.let {
            it.removeListener(playerListener)
            it.release()
        }
        exoPlayer = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTransform()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (autoRelease) release()
    }

    /** The texture fills the view; this scales it back to the video's shape for the scale type. */
    private fun updateTransform() {
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) return
        val matrix = Matrix()
        if (scaleType != SCALE_FIT_XY) {
            val sx = width.toFloat() / videoWidth
            val sy = height.toFloat() / videoHeight
            val s = if (scaleType == SCALE_CENTER_CROP) maxOf(sx, sy) else minOf(sx, sy)
            matrix.setScale(videoWidth * s / width, videoHeight * s / height, width / 2f, height / 2f)
        }
        setTransform(matrix)
    }

    companion object {
        const val SCALE_FIT_XY = 0
        const val SCALE_FIT_CENTER = 1
        const val SCALE_CENTER_CROP = 2
    }
}
