/*
 * Loads the viewer's media into three kinds of views: a video into ExoVideoView2 behind a snapshot
 * cover image, an image into an ImageView through Glide, and a large image into a
 * SubsamplingScaleImageView through an RxJava stream. Each load casts the Photo to MediaItem2 and
 * does nothing when that cast fails or the url is null. The video, bitmap and large-image paths
 * show the item's loading view while work is pending and hide it once content arrives. For video,
 * PlaybackCallback removes the cover and the pending loading runnable on render, and
 * ControlVisibilityListener ties the controls' visibility to drags.
 */
package app.imageviewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.R
import com.evtatra.main.media.business.MyPlayerControlView
import config.Settings
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.upload.ImageUrlHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.log.LogUtils
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.paging.DisposableObserver
import app.paging2.MediaItem2
import com.github.iielse.imageviewer.utils.findLifecycleOwner
import java.io.IOException
import java.util.regex.Pattern

/**
 * 图片查看器的加载器：分别处理视频、普通图片和大图。
 */
class ViewerImageLoader : ImageLoader {

    /**
     * Returns null when the item layout has no R.id.loadingView, so every caller null-checks
     * before toggling it.
     */
    fun findLoadingView(holder: RecyclerView.ViewHolder): View? {
        return holder.itemView.findViewById<View>(R.id.loadingView)
    }

    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? MediaItem2
        val url = mediaItem?.url ?: return
        // The layout must contain R.id.imageView, or this throws; it serves as the cover shown
        // until the video renders.
        var imageView =  viewHolder.itemView.findViewById<ImageView>(R.id.imageView)!!
        var centerPlay =  viewHolder.itemView.findViewById<ImageView>(R.id.center_exo_play)
        var controlView = viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)
        imageView.visibility = View.VISIBLE
        // 延迟显示加载中视图，视频渲染后取消
        var runnable = Runnable { findLoadingView(viewHolder)?.visibility = View.VISIBLE }
        // 1500 + 250 = 1750 ms; if the video renders sooner, onRendered removes this runnable, so
        // the loading view never appears for fast starts.
        imageView.postDelayed(runnable, 1500 + 250L)

        // Matches the cover's scaling to the video's: 0 becomes FIT_XY, 1 FIT_CENTER and 2
        // CENTER_CROP; any other value leaves the ImageView's current scale type.
        val scaleMode = exoVideoView.scaleType
        when (scaleMode) {
            0 ->{
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            }
            1 ->{
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            2 ->{
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // The cover URL is the video url plus ImageUrlHelper.getSnapshotSuffix(0); the local
        // drawable is the thumbnail while it loads, and the view's current drawable is the
        // placeholder so a rebound page does not go blank.
        val requestBuilder = Glide.with(exoVideoView).load(url + ImageUrlHelper.getSnapshotSuffix(0))
            .thumbnail(Glide.with(exoVideoView.context).load(R.drawable.bg_black_4_raduis))
            .placeholder(imageView.drawable)
        requestBuilder.into(imageView)

        // On a load error the loading view is hidden and the message is logged.
        val videoListener = object : AnalyticsListener {
            override fun onLoadError(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                val view = findLoadingView(viewHolder)
                if (view != null){
                    view.visibility = View.GONE
                }

                LogUtils.d("video error:${error.message}")
            }
        }

        // All listeners and the render callback are attached before prepare(url), so they are in
        // place before preparation starts.
        exoVideoView.addAnalyticsListener(videoListener)

        exoVideoView.setVideoRenderedCallback(PlaybackCallback(imageView, runnable, this@ViewerImageLoader, viewHolder, exoVideoView))
        exoVideoView.addListener(ControlVisibilityListener(controlView))
        exoVideoView.prepare(url)
    }

    class PlaybackCallback(
        private val view: ImageView,
        private val runnable: Runnable,
        private val outer: ViewerImageLoader,
        private val holder: RecyclerView.ViewHolder,
        private val view1: ExoVideoView2
    ) : ExoVideoView.VideoRenderedListener {
        /**
         * Hides the loading view, then hands playUrl to the player as its only media item and
         * prepares it; with a null playUrl or player nothing is re-prepared.
         */
        override fun onPrepare() {
            val view = outer.findLoadingView(holder)
            if (view != null){
                view.visibility = View.GONE
            }

            if (view1.playUrl?.contains("tcmp4") == false) {
                val originalUrl = view1.playUrl
                val newUrl = originalUrl!!.replace("individual/", "individual/tcmp4")
                    .replace(".avi", ".mp4")
            }

            view1.playUrl?.let { f ->
                view1.player()?.setMediaItems(listOf(MediaItem.fromUri(f)))
                view1.player()?.prepare()
            }

            Log.d("ExoVideo","playUrl="+view1.playUrl)
        }

        /**
         * Hides the cover so the rendered video is visible, and cancels the delayed runnable so
         * the loading view is not shown afterwards.
         */
        override fun onRendered(view: ExoVideoView) {
            this.view.visibility = View.GONE
            this.view.removeCallbacks(runnable)

            val view1 = outer.findLoadingView(holder)
            if (view1 != null){
                view1.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the controls while the page is dragged and shows them again on restore; when
     * Settings.controlsLocked is true their visibility is left unchanged.
     */
    class ControlVisibilityListener(private val controlView: MyPlayerControlView?) : ExoVideoView2.Listener {
        override fun onRelease(view: ExoVideoView2) {

        }

        override fun onDrag(view: ExoVideoView2, velocityX: Float) {
            if (!Settings.controlsLocked){
                controlView?.visibility = View.GONE
            }
        }

        override fun onRestore(view: ExoVideoView2, velocityX: Float) {
            if (!Settings.controlsLocked){
                controlView?.visibility = View.VISIBLE
            }

        }
    }

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? MediaItem2
        val url = mediaItem?.url ?: return

        // The whole url must end in ".gif" or ".GIF": "a/b.gif" matches, while "a/b.gif?x=1" and
        // "a/b.Gif" do not and take the bitmap path.
        val regEx_img = ".+\\.(gif|GIF)"
        val patternimg = Pattern.compile(regEx_img)
        val matcherimg = patternimg.matcher(url)

        if (matcherimg.matches()) {
            // GIFs go straight into the view so Glide can animate them, with a 20 000 ms timeout;
            // this path never touches the loading view.
            val manager = Glide.with(view)
            val options =  RequestOptions.timeoutOf(20 * 1000)
            // applyDefaultRequestOptions sets defaults on the RequestManager, so they also apply
            // to its later requests.
            manager.applyDefaultRequestOptions(options)
            val requestBuilder = manager.load(url)
                .thumbnail(Glide.with(view.context).load(R.drawable.bg_black_4_raduis))
                .placeholder(view.drawable)
            requestBuilder.into(view)
        }else{
            val context = view.context
            val manager = Glide.with(context)
            val options = RequestOptions.timeoutOf(20 * 1000).placeholder(view.drawable)
            manager.applyDefaultRequestOptions(options)
            // Other images are decoded as a Bitmap sized to the screen's pixel width and height,
            // and a CustomTarget lets the loader show the loading view on start and hide it when
            // the bitmap is set.
            manager.asBitmap().load(url).override(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = resource
                    val loadingView = findLoadingView(viewHolder)
                    if (loadingView != null){
                        loadingView.visibility = View.GONE
                    }
                    view.setImageBitmap(bitmap)
                }

                override fun onLoadStarted(drawable: Drawable?) {
                    val loadingView = findLoadingView(viewHolder)
                    if (loadingView != null){
                        loadingView.visibility = View.VISIBLE
                    }
                }

                // Nothing is done when the request is cleared, so the view keeps the bitmap it
                // last received.
                override fun onLoadCleared(drawable: Drawable?) {
                }
            })
        }
    }

    override fun load(subsamplingView: SubsamplingScaleImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? MediaItem2
        val url = mediaItem?.url ?: return
        // Emits ImageSource.uri(url) once and completes; any exception while building it is passed
        // on as onError.
        Observable.create<ImageSource> {
            try {
                it.onNext(ImageSource.uri(url))
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { findLoadingView(viewHolder)?.visibility = View.VISIBLE }
                .doFinally { findLoadingView(viewHolder)?.visibility = View.GONE }
                .doOnNext { subsamplingView.setImage(it) }
                .doOnError { it.printStackTrace() }
                .subscribe(DisposableObserver<ImageSource>(subsamplingView.findLifecycleOwner()?.lifecycle))
    }

}
