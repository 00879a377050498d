/*
 * Shows a video full screen by borrowing a shared ExoVideoView2 from whatever layout holds it now.
 * The view and a weak reference to its old parent live in the companion, so sVideoView must be set
 * before this screen opens. onCreate moves the view into frameLayout, and releaseVideoView later
 * puts it back, or releases it if the old parent is gone. The released flag makes that hand-back
 * happen once, whichever of finish, onPause while finishing, onDestroy or finishWithoutRestore
 * comes first. onResume rebinds the control view to the player and shows the overlay only when
 * playback has ended.
 */
package com.evtatra.main.media.business

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.DispatchClickListener
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityFullVideoBinding
import app.search.GestureTouchListener
import app.log.LogUtils
import com.google.android.exoplayer2.Player
import io.reactivex.disposables.Disposable
import app.viewer.PlayerControlListener
import app.viewer.VideoGestureListener
import app.viewer.VideoStateListener
import app.viewer.ViewerTapListener
import java.lang.ref.WeakReference

/**
 * 全屏播放的Activity
 *
 */
class FullVideoActivity : AppCompatActivity() {

    /**
     * Set once the view has been handed back or dropped; it stays false while sVideoView is null,
     * because releaseVideoView then does nothing.
     */
    var released = false
    val binding by lazy {
        ActivityFullVideoBinding.inflate(layoutInflater, null, false)
    }
    var disposable: Disposable? = null

    /**
     * Hands the view back as soon as finishing starts, rather than waiting for onDestroy.
     */
    override fun finish() {
        super.finish()
        releaseVideoView()
    }

    /**
     * Detaches the view first, because a View that still has a parent cannot be added to another
     * ViewGroup. If the weakly held parent still exists, the view goes back there with autoRelease
     * set to true again; if it was collected, the view is released here. Both statics are then
     * cleared.
     */
    fun releaseVideoView() {
        if (released) return

        sVideoView?.let {
            (it.parent as ViewGroup?)?.removeView(it)
            // 放回原来的父布局，找不到父布局时直接释放
            val viewGroup = viewGroupRef?.get()
            if (viewGroup != null) {
                viewGroup.addView(it)
                it.autoRelease = true
            } else {
                it.release()
            }

            sVideoView = null
            viewGroupRef = null
            released = true
        }
    }

    /**
     * Shows or hides contentLayout and imageView together; onResume hides both and shows them
     * again only once playback has ended.
     */
    fun setOverlayVisible(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(4871)
        super.onCreate(savedInstanceState)
        println("FullVideoActivity onCreate $sVideoView")

        // Takes the shared view out of its current layout and keeps only a weak reference to that
        // layout, so this activity does not hold it alive; autoRelease stays false while the view
        // is shown here.
        sVideoView?.let {
            it.autoRelease = false
            val parent = it.parent
            val viewGroup = parent as ViewGroup
            viewGroup.removeView(it)
            viewGroupRef = WeakReference(viewGroup)

            binding.frameLayout.addView(it)
        } ?: run {
            finish()
            return
        }

        setContentView(binding.root)
        binding.playerControlView.findViewById<ImageView>(R.id.landView)!!
            .setOnClickListener(DispatchClickListener(this, 8))
        binding.imageView.setOnClickListener(ClickDispatcher(this, 10))
        binding.playerControlView.setListener(PlayerControlListener(this))
        sVideoView?.setOnTouchListener(GestureTouchListener(ViewerTapListener(this)))
        sVideoView?.setVideoPlaybackStateListener(VideoStateListener(this))
        binding.contentLayout.setOnClickListener(ClickDispatcher2(this, 9))
        sVideoView?.addListener(VideoGestureListener(this))

        ViewModelProvider(this)[ImageViewerActionViewModel::class.java]

        // 让应用内容延伸到状态栏和导航栏区域，并设置透明的背景色。
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 使用WindowInsetsControllerCompat对象，设置状态栏和导航栏的显示样式，包括颜色和亮度。
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView.findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        window.navigationBarColor = Color.parseColor("#111111")
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVideoView()
    }

    override fun onPause() {
        super.onPause()
        sVideoView?.pause()
        // 页面即将结束时兜底释放播放器视图
        if (isFinishing) {
            releaseVideoView()
        }
    }

    override fun onResume() {
        super.onResume()
        sVideoView?.let {
            it.resume()
        }
        // Rebinds the control view on every resume, using whatever player sVideoView holds at that
        // moment.
        binding.playerControlView.setPlayer(sVideoView?.let { it.player() })
        binding.playerControlView.refreshViews()
        setOverlayVisible(false)
        val playbackState = (sVideoView?.let { it.player() } as Player).playbackState
        LogUtils.logDebug("checkPlaybackState: $playbackState")
        // 4 表示播放已结束
        if (playbackState == 4) {
            // When playback has ended, rewinds to the start without playing, shows the controls,
            // disposes any pending disposable and shows the overlay.
            sVideoView?.let {
                it.player() as Player?
            }?.seekTo(0L)
            sVideoView?.let {
                it.player() as Player?
            }?.setPlayWhenReady(false)
            binding.playerControlView.showControls()
            binding.playerControlView.showTimeoutMs = 0
            disposable?.dispose()
            setOverlayVisible(true)
        }
    }

    /**
     * Runs Activity.finish without this class's finish override, so the view is not handed back.
     */
    private fun superFinish() {
        super.finish()
    }

    companion object {
        var viewGroupRef: WeakReference<ViewGroup>? = null
        /**
         * Static so it outlives any one activity instance; onCreate needs it to be non-null.
         */
        var sVideoView: ExoVideoView2? = null  //共享的 设置为静态

        /**
         * 直接结束页面，不把播放器视图放回原来的布局
         */
        @JvmStatic
        fun finishWithoutRestore(activity: FullVideoActivity) {
            // Clearing the statics and setting released makes later releaseVideoView calls from
            // onPause and onDestroy return early, so the view is neither put back nor released.
            activity.superFinish()
            viewGroupRef = null
            sVideoView = null
            activity.released = true
        }
    }
}
