/*
 * Customizes a swipeable photo and video viewer built with ImageViewerBuilder. One instance is
 * registered as the builder's holder customizer, overlay provider and viewer callback, and also
 * observes the host activity's lifecycle. provideView builds the overlay with a page counter and
 * back and delete buttons, and initialize wires click and gesture handling into each page holder.
 * onPageSelected updates the counter, stops the video on the previous page and schedules playback
 * on a new video page. onStateChanged and onRelease use the remembered video holder, the pending
 * start task and the hide timer, so setup or setupWithIndicator must run before the viewer is
 * shown.
 */
package com.evtatra.main.media.business

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.utils.findLifecycleOwner
import com.github.iielse.imageviewer.utils.inflate
import com.github.iielse.imageviewer.utils.onClick
import app.log.LogUtils
import app.log.ToastUtils
import app.paging2.MediaItem2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.search.GestureTouchListener
import app.viewer.DeleteConfirmListener
import app.viewer.PlayerGestureListener
import app.viewer.PlayerStartTask
import app.viewer.PlaybackStateListener
import app.viewer.VideoOpenListener
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.OverlayCustomizer
import app.util3.KvStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.github.chrisbanes.photoview.PhotoView
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.R
import com.evtatra.main.widget.CommonDialogFragment
import java.util.concurrent.TimeUnit

/**
 * One instance plays four roles, so the overlay views, the flags and the current video holder are
 * shared state for every callback below.
 */
class SimpleViewerCustomizer : LifecycleEventObserver, VHCustomizer, ViewerCallback, OverlayCustomizer {
    /**
     * Set by setup and cleared in onRelease. Every window and orientation change goes through this
     * reference, so those steps do nothing after release.
     */
    var activity: FragmentActivity? = null
    var viewModel: ImageViewerActionViewModel? = null

    /**
     * Holds the pending start task of the current video page, so a page change, release or destroy
     * can cancel it.
     */
    var disposable: PlayerStartTask? = null
    /**
     * Holds only the holder of a video page. Photo pages leave it null, which makes the video
     * steps in onStateChanged do nothing.
     */
    var viewHolder: RecyclerView.ViewHolder? = null

    var indicatorDecor: View? = null

    var paused: Boolean = false
    var editable: Boolean = false
    /**
     * Read by the delete button: while true, an item whose itemId is 0L cannot be deleted.
     */
    var saving: Boolean = false
    var controlsHidden: Boolean = false  // 控制面板是否隐藏
    var hideTimer: Disposable? = null  // 隐藏定时器

    var indicator: TextView? = null
    var backBtn: ImageView? = null
    var deleteBtn: ImageView? = null
    var dataList: MutableList<MediaItem2>? = null
    /**
     * Stays -1 until onPageSelected runs for the first time.
     */
    var currentPosition: Int = -1

    var showIndicator = true

    /**
     * Unlike setupWithIndicator, this keeps the current values of saving and showIndicator.
     */
    fun setup(list: MutableList<MediaItem2>, activity: FragmentActivity, builder: ImageViewerBuilder, editable: Boolean) {
        this.activity = activity
        this.dataList = list
        this.editable = editable
        LogUtils.log("editable=$editable")
        // ViewModelProvider keyed on the activity returns the activity-scoped instance, so dismiss
        // events sent from the overlay reach whoever observes that same model.
        this.viewModel = activity.run { ViewModelProvider(this)[ImageViewerActionViewModel::class.java] }
        // A newly added observer is replayed the events up to the activity's current state, so
        // onStateChanged can receive ON_RESUME straight away.
        activity.lifecycle.addObserver(this)
        builder.apply {
            vhCustomizer = this@SimpleViewerCustomizer
            overlayCustomizer = this@SimpleViewerCustomizer
            viewerCallback = this@SimpleViewerCustomizer
        }
    }

    fun setupWithIndicator(list: MutableList<MediaItem2>, activity: FragmentActivity, builder: ImageViewerBuilder, editable: Boolean, showIndicator: Boolean) {
        this.activity = activity
        this.dataList = list
        this.editable = editable
        this.saving = false
        this.showIndicator = showIndicator
        this.viewModel = activity.run { ViewModelProvider(this)[ImageViewerActionViewModel::class.java] }
        activity.lifecycle.addObserver(this)
        builder.apply {
            vhCustomizer = this@SimpleViewerCustomizer
            overlayCustomizer = this@SimpleViewerCustomizer
            viewerCallback = this@SimpleViewerCustomizer
        }
    }

    companion object {
        /**
         * Works like a toggle. For example, with showIndicator false the indicator always ends
         * INVISIBLE, and the delete button only toggles when editable is true.
         */
        fun toggleBars(obj: SimpleViewerCustomizer) {
            // 切换返回键、指示器和删除键的显示状态
            if (obj.backBtn?.isVisible == true) {
                obj.backBtn?.visibility = View.INVISIBLE
            } else {
                obj.backBtn?.visibility = View.VISIBLE
            }
            if (obj.indicator?.isVisible != true && obj.showIndicator) {
                obj.indicator?.visibility = View.VISIBLE
            } else {
                obj.indicator?.visibility = View.INVISIBLE
            }
            if (obj.editable) {
                if (obj.deleteBtn?.isVisible != true) {
                    obj.deleteBtn?.visibility = View.VISIBLE
                } else {
                    obj.deleteBtn?.visibility = View.INVISIBLE
                }
            } else {
                obj.deleteBtn?.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * viewType chooses the wiring: 1 is a zoomable PhotoView, 2 a subsampling view, 3 a video
     * page. Any other type only gets the shared custom layout.
     */
    override fun initialize(viewType: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder.itemView as? ViewGroup)?.run {
            addView(inflate(R.layout.item_photo_custom_layout))
        }
        when (viewType) {
            // 图片
            1 -> {
                // The !! requires every type-1 holder layout to contain photoView.
                viewHolder.itemView.findViewById<PhotoView>(R.id.photoView)!!.apply {
                    onClick {
                        toggleBars(this@SimpleViewerCustomizer)
                    }
                }.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                    if (scaleFactor > 1.00f) {
                        // A scale factor above 1 unlocks rotation to follow the sensor, and
                        // exactly 1 locks portrait again. A factor below 1 leaves the orientation
                        // unchanged.
                        activity?.apply {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    } else if (scaleFactor == 1.00f) {
                        activity?.apply {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }

            }
            // 大图
            2 -> {
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)?.let {
                    it.onClick {
                        // Inside this lambda, this resolves to the customizer, the same argument
                        // the photo branch passes explicitly.
                        toggleBars(this)
                    }
                }
            }
            // 视频
            3 -> {
                (viewHolder.itemView as? ViewGroup)?.run {
                    // Video holders get a second layout stacked over the shared one; it holds the
                    // control view and the centre play button.
                    addView(inflate(R.layout.item_video_custom_layout))
                }
                val playerControlView = viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)
                val playBtn = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)
                // Starts playback by clicking the control view's own play button, then shows the
                // controls with autoHide false, which starts the three-second hide timer.
                playBtn?.setOnClickListener {
                    paused = true
                    controlsHidden = true
                    playerControlView?.playButton?.performClick()
                    it.visibility = View.GONE
                    showControls(true, playerControlView, false)
                }
                // Keeps the flags and the centre play button in step with the control view.
                // onPause calls showControls with autoHide true, so paused controls stay visible
                // without a timer.
                playerControlView?.setListener(object :MyPlayerControlView.PlayStateListener{
                    override fun onPlay() {
                        paused = true
                        controlsHidden = true
                        playBtn?.visibility = View.GONE
                    }
                    override fun onPause() {
                        paused = false
                        controlsHidden = false
                        playBtn?.visibility = View.VISIBLE
                        showControls(!controlsHidden, playerControlView, true)
                    }
                })

                val videoView = viewHolder.itemView.findViewById<ExoVideoView2>(R.id.videoView)
                val videoViewBg = viewHolder.itemView.findViewById<ImageView>(R.id.landView)
                videoViewBg?.apply {
                    onClick(VideoOpenListener(this@SimpleViewerCustomizer, videoView))
                }
                // Touches on the video surface go through a gesture listener that receives the
                // control view and the play button.
                videoView?.setOnTouchListener(GestureTouchListener(PlayerGestureListener(this@SimpleViewerCustomizer, videoView, playerControlView, playBtn)))
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun provideView(parent: ViewGroup): View {
        // Called to build the overlay once per viewer. The view references are kept in fields so
        // that toggleBars, showControls and onPageSelected can change them later.
        val indicatorGroup = parent.inflate(R.layout.layout_indicator)
        indicatorDecor = indicatorGroup.findViewById(R.id.indicatorDecor)
        indicator = indicatorGroup.findViewById(R.id.indicator)
        backBtn = indicatorGroup.findViewById(R.id.backBtn)
        deleteBtn = indicatorGroup.findViewById(R.id.deleteBtn)

        if (!showIndicator) {
            indicator?.visibility = View.INVISIBLE
        }
        // Starts at the first page. For a list of 5 items this shows "1/5" until onPageSelected
        // rewrites it.
        indicator?.text = "1/${dataList?.size}"
        indicatorGroup.findViewById<View>(R.id.dismiss)!!.apply {
            onClick {
                viewModel?.let {
                    // Clearing the value right after sending it keeps the dismiss pair from
                    // staying as the model's current value.
                    it.actionEvent.value = Pair("dismiss", null)
                    it.actionEvent.value = null
                }
            }
        }
        backBtn?.apply {
            onClick {
                viewModel?.let {
                    it.actionEvent.value = Pair("dismiss", null)
                    it.actionEvent.value = null
                }
            }
        }
        // GONE rather than INVISIBLE, so a viewer that is not editable does not reserve space for
        // the button.
        deleteBtn?.visibility = if (editable) View.VISIBLE else View.GONE
        deleteBtn?.apply {
            onClick {
                LogUtils.log("before currentPosition=$currentPosition,size=${dataList?.size}")
                // Requires currentPosition to be a valid index into dataList when the button is
                // tapped.
                if (saving && dataList!![currentPosition].itemId == 0L) {
                    activity?.apply {
                        ToastUtils.showToastOnMainThread(this,"保存中，请稍候再试")
                    }
                    return@onClick
                }
                activity?.apply {
                    val manager = supportFragmentManager
                    val title = this.resources.getString(R.string.moment_photoview_delete_title)
                    val message = this.resources.getString(R.string.moment_photoview_delete_message)
                    val cancelText = this.resources.getString(R.string.dialog_cancel_text)
                    val confirmText = this.resources.getString(R.string.dialog_confirm_text)
                    CommonDialogFragment().apply {
                        this.title = title
                        this.message = message
                        this.cancelText = cancelText
                        this.confirmText = confirmText
                        showTwoButtons = true
                        // Deletion happens only through DeleteConfirmListener; cancelable false
                        // means the dialog is closed only with one of its two buttons.
                        callback = DeleteConfirmListener(this@SimpleViewerCustomizer)
                        cancelable = false
                    }.show(manager, "deleteDialog")
                }
            }
        }

        return indicatorGroup
    }
    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        // Example: position 2 in a list of 5 gives the text "3/5".
        currentPosition = position
        val size = dataList?.size
        indicator?.text = "${currentPosition + 1}/$size"

        // The pending start task of the page bound before is cancelled, and that page's video is
        // rewound and held before it is cleared; a video page replaces it below. This keeps two
        // pages from starting playback.
        disposable?.dispose()
        this.viewHolder?.itemView?.findViewById<ExoVideoView>(R.id.videoView)?.run {
            player()?.seekTo(0)
            player()?.playWhenReady = false
        }
        this.viewHolder = null
        // Restores the bars on each page change, even if a tap hid them on the previous page.
        if (!showIndicator) {
            indicator?.visibility = View.GONE
        } else {
            indicator?.visibility = View.VISIBLE
        }
        if (editable) {
            deleteBtn?.visibility = View.VISIBLE
        }
        backBtn?.visibility = View.VISIBLE
        when (viewHolder) {
            is VideoViewHolder -> {
                paused = false
                val videoView = viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)
                val exoPlay = viewHolder.itemView.findViewById<ImageView>(R.id.exo_play)
                exoPlay?.visibility = View.VISIBLE
                val control = viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)
                val exoPlayBg = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)
                // The !! calls require every video holder to contain the video view, the control
                // view and the centre play background.
                videoView!!.setVideoPlaybackStateListener(PlaybackStateListener(this, control!!, exoPlayBg!!))
                val owner = videoView.findLifecycleOwner()
                // The task is subscribed to a 300 ms timer (50 + 250) that is observed on the main
                // thread. Keeping it in disposable lets a quick swipe cancel the start before it
                // fires.
                PlayerStartTask(this@SimpleViewerCustomizer, videoView, control, (owner)?.lifecycle).apply {
                    Observable
                        .timer(50 + 250L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(this)
                    disposable = this
                }
                // The video holder is remembered so the next onBind can stop it and onStateChanged
                // can find its views. Photo pages leave it null.
                this@SimpleViewerCustomizer.viewHolder = viewHolder
            }
            is PhotoViewHolder -> {
                // Leaving a video page for a photo locks the screen back to portrait; zooming in
                // re-enables rotation through the scale listener.
                activity?.apply {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // The !! and the index require dataList to be set and position to be within it.
        LogUtils.log("currentPosition=$currentPosition,size=$size, url->${dataList!![position].url}")
    }
    /**
     * Restores the window and fades the overlay, then drops the activity, views and tasks so that
     * later callbacks find nothing to act on.
     */
    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        LogUtils.log("####onRelease")

        // 恢复状态栏显示
        activity?.apply {
            // Reverses what ON_RESUME set: transparent bar colours with content drawn edge to
            // edge.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.run {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
            ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content)!!)!!.apply {
                // 显示状态栏
                show(WindowInsetsCompat.Type.systemBars())
                // A stored theme of 1 selects light bar appearance, meaning dark icons. Any other
                // value, including no stored value, selects dark appearance.
                val theme = KvStore.getInt("KEY_THEME")
                if (theme != null && theme == 1) {
                    activity?.apply {
                        window.navigationBarColor = -1
                    }
                    isAppearanceLightStatusBars = true
                    isAppearanceLightNavigationBars = true
                } else {
                    activity?.apply {
                        window.navigationBarColor = Color.parseColor("#111111")
                    }
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }

                // With this behaviour, bars hidden by the controller come back when the user
                // touches the screen.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            }
        }

        // The decor fades over 200 ms while the video controls fade over 10 ms, so the controls
        // disappear almost at once during the close.
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)?.apply {
            animate().setDuration(200).alpha(0f).start()
        }
        indicatorDecor?.apply {
            animate().setDuration(200).alpha(0f).start()
        }

        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)?.apply {
            animate().setDuration(10).alpha(0f).start()
        }
        viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)?.apply {
            animate().setDuration(10).alpha(0f).start()
        }

        // Removed before activity is set to null, because this step still needs the reference.
        activity?.lifecycle?.removeObserver(this)
        activity = null
        disposable?.dispose()
        disposable = null
        this@SimpleViewerCustomizer.viewHolder = null
        indicatorDecor = null
        indicator = null
        backBtn = null
        // 清理定时器
        hideTimer?.dispose()
        hideTimer = null
    }
    @SuppressLint("CheckResult")
    fun showControls(show: Boolean, controlView: MyPlayerControlView?, autoHide: Boolean) {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the indicator and the
        // delete button stay GONE even when the controls are shown.
        val itDialog = activity?.resources?.configuration?.orientation == 2
        indicator?.let {
            it.visibility= if (show) {
                if (itDialog || !showIndicator) View.GONE else View.VISIBLE // 横屏时隐藏，竖屏时显示
            } else View.GONE
        }
        deleteBtn?.let {
            it.visibility= if (show) {
                if (itDialog || !editable) View.GONE else View.VISIBLE // 横屏时隐藏，竖屏时显示
            } else View.GONE
        }
        // Showing sets alpha back to 1 because hiding only fades the control view through alpha.
        if (show) {
            controlView?.alpha = 1F
            controlView?.show()
            backBtn?.visibility = View.VISIBLE
            // 显示后启动3秒隐藏倒计时
            if (!autoHide) {
                // The timer is started only when autoHide is false. When it fires after 3000 ms,
                // it calls this method with show false, which hides everything and disposes the
                // timer.
                hideTimer = Observable
                    .timer(3000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        controlsHidden = true
                        showControls(!controlsHidden, controlView, false)
                        controlView?.alpha = 0f
                    }
            }
        } else {
            // Hiding also disposes any pending hide timer, so it cannot fire after the controls
            // are already hidden.
            controlView?.alpha = 0F
            backBtn?.visibility = View.GONE
            hideTimer?.dispose()
        }
    }

    // Activity 生命周期变化通知
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // These lookups return null unless the current page is a video, so only the window setup
        // below runs on photo pages.
        val videoView = viewHolder?.itemView?.findViewById<ExoVideoView2>(R.id.videoView)
        val playBg = viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)
        val controlView = viewHolder?.itemView?.findViewById<MyPlayerControlView>(R.id.playerControlView)
        when (event) {
            // Each resume puts the window back into the viewer's mode: fixed bar colours, status
            // bar shown, navigation bar hidden until touched.
            Lifecycle.Event.ON_RESUME -> {
                activity?.apply {
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    window.run {
                        statusBarColor = Color.parseColor("#111111")
                        navigationBarColor = Color.parseColor("#111111")
                    }
                    ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content)!!)!!.apply {
                        // 显示状态栏
                        show(WindowInsetsCompat.Type.systemBars())
                        // 隐藏导航栏
                        hide(WindowInsetsCompat.Type.navigationBars())
                        isAppearanceLightStatusBars = false
                        isAppearanceLightNavigationBars = false
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
                    }
                }
                val playbackState = videoView?.run { player()?.playbackState }
                val duration = videoView?.run { player()?.duration }
                LogUtils.log("onStateChanged onResume-->$playbackState, $duration")
                // A null state means there is no video holder or no player, so playback and the
                // gesture listener are left untouched.
                if (playbackState != null) {
                    // A finished video is rewound and held with its controls and play button
                    // shown, instead of resuming at the end. Any other state resumes playback and
                    // hides the play button.
                    if (playbackState == Player.STATE_ENDED) {
                        showControls(true, controlView, true)
                        playBg?.visibility = View.VISIBLE
                        videoView?.player()?.seekTo(0)
                        videoView?.player()?.playWhenReady = false
                    } else {
                        videoView?.resume()
                        playBg?.visibility = View.GONE
                    }
                    // The gesture listener is installed again with the views found in this call.
                    videoView?.setOnTouchListener(GestureTouchListener(PlayerGestureListener(this@SimpleViewerCustomizer, videoView, controlView, playBg)))
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Pausing here pairs with the resume path above when the activity comes back.
                videoView?.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Releases the player and cancels both pending tasks, since nothing else stops
                // them once the activity is gone.
                videoView?.release()
                disposable?.dispose()
                disposable = null
                // 清理定时器
                hideTimer?.dispose()
                hideTimer = null
            }
            else -> {
            }
        }
    }
    /**
     * Left empty: this customizer does no per-item binding, and its wiring happens in initialize
     * and onPageSelected.
     */
    override fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {
    }
    override fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {
    }
    override fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {
    }
    override fun onInit(viewHolder: RecyclerView.ViewHolder) {
    }
    override fun onPageScrollStateChanged(state: Int) {
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }


}
