/*
 * Binds each audio resource of a banner pager to a card that shows its name, cover, total time and
 * a seek bar, and sends taps to the shared MusicManager. Each view holder owns a PlaybackListener,
 * which is added to MusicManager while the holder's view is attached and removed on detach, so
 * only attached pages react to playback events. The listener compares the current song's
 * resourceId with the currentResource that bindData stored on the holder, and from that picks the
 * playing or paused overlay and the progress values. Until bindData has run, currentResource and
 * activity are null, so the listener changes nothing.
 */
package com.evtatra.main.explore.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemAudioBannerBinding
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.cast.media.TimeFormatter
import app.upload.ImageUrlHelper
import theme.ThemeManager
import playback.PlaybackListener

class AudioBannerAdapter(
    val source: String?,
    val activity: FragmentActivity,
    z: Boolean,
    val resourcesList: List<ResourcesBean.Resources>?
) : BaseBannerAdapter<ResourcesBean.Resources>() {
    override fun bindData(
        holder: BaseViewHolder<ResourcesBean.Resources>, data: ResourcesBean.Resources, position: Int
    ) {
        // createViewHolder below only returns ViewBindingViewHolder, so this branch is the one
        // that fills the card.
        if (holder is ViewBindingViewHolder) {
            holder.playlist = resourcesList
            holder.currentResource = data
            holder.activity = activity
            holder.viewBinding.sbProgress.max = data.timeLength
            // Only the exact lowercase ".mp3" text is removed, wherever it appears: "song.mp3"
            // becomes "song", but "song.MP3" is left unchanged.
            val resName = data.resourceName.replace(".mp3", "")
            holder.viewBinding.tvName.text = resName

            // Without a cover the texts use white_pure. With a cover the image is loaded and the
            // texts use color_F3F3F3 instead.
            data.cover.let { cover ->
                if (cover.isNullOrEmpty()) {
                    val color = activity.resources.getColor(R.color.white_pure, null)
                    holder.viewBinding.tvName.setTextColor(color)
                    holder.viewBinding.tvSuffix.setTextColor(color)
                    holder.viewBinding.tvTotalTime.setTextColor(color)
                } else {
                    val imageView = holder.viewBinding.ivBanner
                    val url = ImageUrlHelper.buildPictureUrl(cover)
                    // Glide gives up after 20 seconds (20 * 1000 ms) and shows error_img if the
                    // load fails.
                    val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                    Glide.with(imageView.context).load(url).apply(options).into(imageView)
                    val color = activity.resources.getColor(R.color.color_F3F3F3, null)
                    holder.viewBinding.tvName.setTextColor(color)
                    holder.viewBinding.tvSuffix.setTextColor(color)
                    holder.viewBinding.tvTotalTime.setTextColor(color)
                }
            }
            // timeLength is divided by 1000 before it is formatted, so 183000 is passed as 183.
            // The seek bar max above keeps the undivided value.
            holder.viewBinding.tvTotalTime.text = TimeFormatter.formatDuration(data.timeLength / 1000)
            // Hides the play icon and the dim layer first, then asks MusicManager to play the
            // track at this holder's position.
            holder.viewBinding.ivPause.setOnClickListener {
                holder.viewBinding.ivPause.visibility = View.GONE
                holder.viewBinding.layerView.visibility = View.GONE
                MusicManager
                    .getInstance()
                    .playAt(holder.position)
            }
            holder.viewBinding.ivBanner.setOnClickListener {
                // A banner tap starts playback only when the holder's position equals INITIAL_FLAG
                // (0). On any other page it pauses playback and shows both the play icon and
                // playingView.
                if (holder.position == ViewBindingViewHolder.INITIAL_FLAG) {
                    holder.viewBinding.ivPause.visibility = View.GONE
                    MusicManager.getInstance().playAt(holder.position)
                } else {
                    MusicManager.getInstance().pause()
                    holder.viewBinding.ivPause.visibility = View.VISIBLE
                    holder.viewBinding.playingView.visibility = View.VISIBLE
                    holder.viewBinding.layerView.visibility = View.GONE
                }
            }
            val layoutParams = holder.viewBinding.sbProgress.layoutParams
            val metrics = activity.resources.displayMetrics
            // Converts 11 dp to pixels and rounds to the nearest pixel. For example, density 2.75
            // gives 30.25 + 0.5 = 30.75, which becomes 30 px.
            layoutParams.height = (11 * metrics.density + 0.5f).toInt()
            // A transparent thumb tint leaves the bar with no visible handle.
            holder.viewBinding.sbProgress.thumbTintList =
                ColorStateList.valueOf(
                    activity.resources.getColor(
                        R.color.color_transparent,
                        null
                    )
                )
            // Every bind installs a new listener on this holder, which replaces the one set by the
            // previous bind.
            holder.viewBinding.sbProgress
                .setOnSeekBarChangeListener(
                    AudioSeekBarListener(
                        holder, activity
                    )
                )
        }
    }


    /**
     * bindData writes playlist, currentResource and activity on every bind, and playerListener
     * reads currentResource and activity when callbacks arrive.
     */
    class ViewBindingViewHolder(viewBinding: ItemAudioBannerBinding) : BaseViewHolder<ResourcesBean.Resources>(
        viewBinding.root
    ) {
        var playlist: List<ResourcesBean.Resources>? = null
        var viewBinding: ItemAudioBannerBinding = viewBinding
        var activity: FragmentActivity? = null
        var currentResource: ResourcesBean.Resources? = null


        /**
         * 更新播放状态
         */
        fun updatePlayState(isPlaying: Boolean) {
            // Playing hides the play icon and the dim layer and shows playingView. Not playing
            // reverses this and sets mini_play_icon through ThemeManager.
            if (isPlaying) {
                viewBinding.ivPause.visibility = View.GONE
                viewBinding.playingView.visibility = View.VISIBLE
                viewBinding.layerView.visibility = View.GONE
            } else {
                viewBinding.layerView.visibility = View.VISIBLE
                viewBinding.ivPause.visibility = View.VISIBLE

                ThemeManager.getInstance().setDrawable(
                    viewBinding.ivPause,
                    R.drawable.mini_play_icon
                )
                viewBinding.playingView.visibility = View.GONE
            }
        }
        var progressThread: Thread? = null
        /**
         * The same object is passed to addListener and removeListener, which lets the detach step
         * remove exactly what the attach step added.
         */
        val playerListener: PlaybackListener = object : PlaybackListener {
            override fun onSongStarted(
                song: Song?, position: Long, duration: Long, title: String?, artist: String?
            ) {
                // When activity is still null, nothing runs. Otherwise the update is posted to the
                // UI thread. onTrackIndexChanged below does not post; it updates views on the
                // thread that calls it.
                activity?.runOnUiThread {
                    // resourceId is compared as text with the string id, so a resourceId of 42
                    // matches an id of "42".
                    if (song != null && song.resourceId.toString() == currentResource?.id) {
                        viewBinding.sbProgress.max = duration.toInt()
                        viewBinding.sbProgress.progress = position.toInt()
                    }
                }
            }

            override fun onTrackIndexChanged(index: Int, song: Song?) {

                // If this holder has not been bound yet, or no song is given, the page stays as it
                // is.
                if (song == null || currentResource == null)
                    return

                if (song.resourceId.toString() == currentResource!!.id) {
                    // State 1 (paused) shows this page as not playing; playing (0) and loading (2)
                    // show the playing state.
                    if (index == 1) {
                        updatePlayState(false)
                    } else {
                        updatePlayState(true)
                    }
                } else {
                    // While any other song is current, this page shows the not-playing state.
                    updatePlayState(false)
                }
            }

            override fun onPlaybackStopped() {
            }
        }

        /**
         * INITIAL_FLAG is the only holder position at which a banner tap starts playback instead
         * of pausing.
         */
        companion object {
            @JvmField
            val INITIAL_FLAG = 0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_audio_banner
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View
    ): BaseViewHolder<ResourcesBean.Resources> {
        val binding = ItemAudioBannerBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }

    /**
     * Registration follows attachment, so pages that have scrolled off do not keep receiving
     * playback callbacks.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<ResourcesBean.Resources>) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewBindingViewHolder) {
            MusicManager.getInstance().addListener(holder.playerListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<ResourcesBean.Resources>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewBindingViewHolder) {
            MusicManager.getInstance().removeListener(holder.playerListener)
        }
    }
}
