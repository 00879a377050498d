/*
 * Adds custom overlays, a page indicator and a delete button to an image and video viewer, and
 * tracks which page is shown. attach must run before the viewer is built: it stores the list,
 * activity and editable flag, and registers this object on the builder and as an observer of the
 * activity lifecycle. setupItemView wires taps on each page, and createIndicatorView builds the
 * "n/size" overlay. onItemSelected records the selected video holder and starts it after a delay,
 * and lifecycle events resume or pause that holder. One `playing` flag is shared by every video
 * page, and updateControls shows either the player controls or the indicator and delete button.
 */
package com.evtatra.main.widget.image.business

import io.reactivex.disposables.Disposable

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import actions.HideControlsConsumer

import builder.ViewerBuilder

import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.google.android.exoplayer2.MediaItem
import com.evtatra.main.R
import com.evtatra.main.widget.CommonDialogFragment

import extensions.findLifecycleOwner
import extensions.inflate
import extensions.onClick


import gesture.TapTouchListener

import app.log.LogUtils

import media.DeleteConfirmListener
import media.PlayerSettings
import media.VideoStartObserver

import model.MediaData

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import viewer.ItemCustomizer
import viewer.OverlayCustomizer
import viewer.ViewerCallback
import viewer.ViewerItem

import java.util.concurrent.TimeUnit

class SimpleViewerCustomizer : LifecycleEventObserver, ItemCustomizer, OverlayCustomizer,
    ViewerCallback {
    /**
     * Set in attach and cleared in onReleaseItem; while it is null, showDeleteDialog does nothing.
     */
    private var activity: FragmentActivity? = null
    private var viewModel: ImageViewerActionViewModel? = null
    /**
     * Pending delayed VideoStartObserver; disposed on page change, on release and on ON_DESTROY.
     */
    private var disposable: Disposable? = null
    /**
     * Holder of the selected page, only when that page is a VideoViewHolder, otherwise null;
     * onStateChanged reads its video view.
     */
    private var holder: RecyclerView.ViewHolder? = null
    private var decorView: View? = null
    private var indicatorView: TextView? = null
    private var deleteButton: ImageView? = null
    /**
     * Only its size is read, for the indicator text and logs; before attach the text shows "null".
     */
    private var dataList: List<MediaData>? = null

    /**
     * Reset to false each time a video page is selected.
     */
    private var playing = false
    private var editable = false
    /**
     * Stays -1 until the first onItemSelected.
     */
    private var position = -1

    override fun onTransformStart(holder: RecyclerView.ViewHolder, view: View, f: Float) {
    }

    override fun onTransformEnd(holder: RecyclerView.ViewHolder, view: View, f: Float) {
    }

    /**
     * Fades the item's decor, the indicator decor and the center play button to alpha 0 over 200
     * ms. It then unregisters from the lifecycle and drops all references, so later lifecycle
     * events are ignored until attach is called again.
     */
    override fun onReleaseItem(viewHolder: RecyclerView.ViewHolder, view: View) {
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)
            ?.animate()
            ?.setDuration(200)
            ?.alpha(0f)
            ?.start()
        decorView?.animate()?.setDuration(200)?.alpha(0f)?.start()

        // video view
        viewHolder.itemView.findViewById<ImageView>(R.id.center_exo_play)
            ?.animate()?.setDuration(200)?.alpha(0f)?.start()

        // The observer must be removed before activity is nulled, because the removal needs the
        // activity reference.
        activity?.lifecycle?.removeObserver(this)
        activity = null
        disposable?.dispose()
        disposable = null
        holder = null
        decorView = null
        indicatorView = null
    }

    override fun onItemDetached(holder: RecyclerView.ViewHolder) {
        //no-op
    }

    /**
     * Every item view that is a ViewGroup gets item_photo_custom_layout appended; other item views
     * get no overlay. The wiring then depends on viewType.
     */
    override fun setupItemView(viewType: Int, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.let {
            val frameLayout = (it as? ViewGroup)
            frameLayout?.let { group ->
                val customView = group.inflate(R.layout.item_photo_custom_layout)
                frameLayout.addView(customView)
            }
        }

        // Types other than 1, 2 and 3 get only the photo overlay.
        when (viewType) {
            // photo
            1 -> {
                viewHolder.itemView.findViewById<View>(R.id.photoView)?.let {
                    // viewModel is null before attach, so the tap does nothing until then.
                    it.onClick { viewModel?.a() }
                }
            }
            // subsampling image
            2 -> {
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)?.let {
                    it.onClick { viewModel?.a() }
                }
            }
            // video
            3 -> {
                // Video pages get this second overlay on top of the photo overlay.
                viewHolder.itemView.let {
                    val frameLayout = (it as? ViewGroup)
                    frameLayout?.let { group ->
                        val customView = group.inflate(R.layout.item_video_custom_layout)
                        frameLayout.addView(customView)
                    }
                }

                val controlView =
                    viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)
                controlView?.visibility = if (PlayerSettings.hideControls) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val centerPlay =
                    viewHolder.itemView.findViewById<ImageView>(R.id.center_exo_play)
                centerPlay.visibility = View.VISIBLE
                // Play and pause go through the control view's own buttons, so the player changes
                // state the same way as when the user presses them.
                centerPlay.setOnClickListener {
                    if (!playing) {
                        playing = true
                        controlView?.playButton?.performClick()
                        centerPlay.visibility = View.GONE
                        updateControls(false, controlView)
                    } else {
                        playing = false
                        controlView?.pauseButton?.performClick()
                        centerPlay.visibility = View.VISIBLE
                        updateControls(true, controlView)
                    }
                }
                // Keeps `playing`, the center button and the overlay in step when play or pause
                // starts inside the control view itself.
                controlView?.setListener(object : MyPlayerControlView.PlayStateListener {
                    override fun onPlay() {
                        playing = true
                        centerPlay?.visibility = View.GONE
                        updateControls(false, controlView)
                    }

                    override fun onPause() {
                        playing = false
                        centerPlay?.visibility = View.VISIBLE
                        updateControls(true, controlView)
                    }
                })

                // Pages start in the paused layout: controls hidden, indicator shown, and the
                // delete button shown if editable.
                updateControls(true, controlView)

                // A tap on the video toggles play and pause exactly like the center button.
                viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)
                    ?.setOnTouchListener(
                        TapTouchListener(object : TapTouchListener.Callback {
                            override fun onTap() {
                                if (!playing) {
                                    playing = true
                                    controlView?.playButton?.performClick()
                                    centerPlay?.visibility = View.GONE
                                    updateControls(false, controlView)
                                } else {
                                    playing = false
                                    controlView?.pauseButton?.performClick()
                                    centerPlay?.visibility = View.VISIBLE
                                    updateControls(true, controlView)
                                }
                            }

                            // Only while playing: a touch swaps to the paused layout, and a
                            // HideControlsConsumer gets this object and controlView one second
                            // later.
                            override fun onTouchDown() {
                                if (playing) {
                                    updateControls(true, controlView)
                                    // hide the controls again after a second
                                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            HideControlsConsumer(this@SimpleViewerCustomizer, controlView)
                                        )
                                }
                            }
                        }),
                    )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createIndicatorView(parent: ViewGroup): View {
        // The text starts at "1/size"; onItemSelected overwrites it with the real position.
        val view = parent.inflate(R.layout.layout_indicator)
        decorView = view.findViewById(R.id.indicatorDecor)
        indicatorView = view.findViewById(R.id.indicator)
        // For example, with 4 items the text is "1/4".
        indicatorView?.text = "1/" + dataList?.size
        view.findViewById<View>(R.id.dismiss).onClick { viewModel?.a() }
        view.findViewById<View>(R.id.backBtn).onClick { viewModel?.a() }
        deleteButton = view.findViewById(R.id.deleteBtn)

        // The delete button is shown only when attach passed editable = true.
        deleteButton?.visibility = if (editable) View.VISIBLE else View.GONE
        // 点击事件
        deleteButton?.onClick {
            // show confirm dialog
            LogUtils.debug("before currentPosition=" + position + ",size=" + dataList?.size)
            showDeleteDialog()
        }
        return view
    }

    /**
     * Updates the indicator, for example index 2 of 5 items gives "3/5". It cancels the previous
     * page's pending start, releases the stored video holder, and, for a video page, sets the
     * paused layout and schedules its start.
     */
    override fun onItemSelected(index: Int, viewHolder: RecyclerView.ViewHolder) {
        this.position = index
        indicatorView?.let {
            it.text = "${index + 1}/${dataList?.size}"
        }
        // Stops a start that is still pending for the previous page from running after the page
        // has changed.
        disposable?.dispose()
        // The previously stored video holder gets its b_4 calls before it is cleared, and a video
        // page replaces it below.
        holder?.let {
            val videoView = it.itemView.findViewById<ExoVideoView>(R.id.videoView)
            if (videoView != null) {
                videoView.b_4?.Y(0)
                videoView.b_4?.t(false)
            }
        }
        holder = null
        // Restores the indicator and the delete button, which updateControls(false) may have
        // hidden during playback on the previous page.
        indicatorView?.visibility = View.VISIBLE
        if (editable) {
            deleteButton?.visibility = View.VISIBLE
        }
        if (viewHolder is VideoViewHolder) {
            // A newly selected video begins paused, whatever state the previous page left in
            // `playing`.
            playing = false
            val surface = viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)
            viewHolder.itemView.findViewById<ImageView>(R.id.exo_play)?.visibility = View.VISIBLE
            viewHolder.itemView.findViewById<ImageView>(R.id.center_exo_play)?.visibility =
                View.VISIBLE
            viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView).visibility =
                View.GONE
            val lifecycle = surface?.findLifecycleOwner()?.lifecycle
            val disposable = VideoStartObserver(viewHolder, surface, lifecycle)
            // Waits 300 ms, then delivers to VideoStartObserver on the main thread. The reference
            // is kept so a page change or destroy can cancel it.
            Observable.timer((250 + 50).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable)
            this.disposable = disposable
            // Stored so the next selection and lifecycle events act on this video.
            this.holder = viewHolder
        }
        LogUtils.debug("currentPosition=" + position + ",size=" + dataList?.size)
    }

    private fun showDeleteDialog() {
        // Does nothing when activity is null. The dialog cannot be dismissed by an outside touch,
        // and a confirm goes to DeleteConfirmListener bound to this object.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val title = activity?.resources?.getString(R.string.moment_photoview_delete_title)
            val messageContent = activity?.resources?.getString(R.string.moment_photoview_delete_message)
            val negative = activity?.resources?.getString(R.string.dialog_cancel_text)
            val positive = activity?.resources?.getString(R.string.dialog_confirm_text)
            val listener = DeleteConfirmListener(this)
            val fragment = CommonDialogFragment()
            fragment.title = title
            fragment.message = messageContent
            fragment.cancelText = negative
            fragment.confirmText = positive
            fragment.showCancel = true
            fragment.listener = listener
            fragment.outsideCancelable = false
            fragment.show(fragmentManager, "deleteDialog")
        }
    }

    /**
     * Setting the three builder fields makes this object the item customizer, the overlay
     * customizer and the callback. The view model is scoped to the activity, so it is the instance
     * the activity's ViewModelProvider returns.
     */
    fun attach(
        dataList: List<MediaData>,
        activity: FragmentActivity,
        builder: ViewerBuilder,
        editable: Boolean,
    ) {
        this.activity = activity
        this.dataList = dataList
        this.editable = editable
        LogUtils.debug("editable=" + editable)
        this.viewModel = ViewModelProvider(activity)[ImageViewerActionViewModel::class.java]
        activity.lifecycle.addObserver(this)
        builder.vhCustomizer = this
        builder.overlayCustomizer = this
        builder.viewerCallback = this
    }

    /**
     * playControl = true gives the paused layout: controls GONE, indicator VISIBLE, delete VISIBLE
     * only if editable. false gives the playing layout: controls VISIBLE, indicator and delete
     * GONE. When the viewer is not editable, the delete button is always GONE.
     */
    fun updateControls(playControl: Boolean, controlView: MyPlayerControlView?) {
        LogUtils.debug("editable=" + editable)
        controlView?.visibility = if (playControl) {
            View.GONE
        } else {
            View.VISIBLE
        }
        indicatorView?.visibility = if (playControl) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (editable) {
            deleteButton?.visibility = if (playControl) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            deleteButton?.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(state: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This is null when the selected page is not a video or after release, and then every
        // branch does nothing.
        val videoView = holder?.itemView?.findViewById<ExoVideoView>(R.id.videoView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only when e is non-null. If b_4 is missing, it sets f false and alpha 0, calls
                // a(), then gives b_4 a one-item MediaItem list built from e and prepares it.
                // After that it calls t(true).
                videoView?.let { v ->
                    v.e?.let { item ->
                        if (v.b_4 == null) {
                            v.f = false
                            v.alpha = 0f
                            v.a()
                            v.b_4?.i0(listOf(MediaItem.fromUri(item)), true)
                            v.b_4?.prepare()
                        }
                        v.b_4?.t(true)
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                videoView?.b_4?.t(false)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Calls b() on the video view and cancels any pending delayed start.
                videoView?.b()
                disposable?.dispose()
                disposable = null
            }

            else -> {}
        }
    }

    override fun onItemDataBound(index: Int, data: ViewerItem, viewHolder: RecyclerView.ViewHolder) {
    }
}
