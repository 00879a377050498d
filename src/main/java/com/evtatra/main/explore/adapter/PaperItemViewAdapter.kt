/*
 * Shows a list of Resources as cards, choosing the layout and holder from each item's
 * resourceType: 0 loads a picture, 1 loads a snapshot with a duration label, and 2 builds a music
 * card with playback controls. getItemViewType feeds onCreateViewHolder, and onBindViewHolder then
 * fills whichever holder matches. The adapter-wide playing flag is copied into every holder on
 * each bind, and setPlaying forces that rebind. Music holders listen to the MusicManager singleton
 * only while attached to the window. Their tap handlers either toggle the current song or build a
 * new Song and start a thread kept in the shared companion musicThread.
 */
package com.evtatra.main.explore.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.cast.media.TimeFormatter
import app.clicks.ExploreActionClickListener
import app.clicks.MultiActionClickListener
import app.explore.listener.ClickDispatcher
import app.explore.ui.MusicProgressRunnable
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper
import theme.ThemeManager
import app.util3.ImageLoader
import app.util3.KvStore
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ItmeAdapterViewBinding
import com.evtatra.main.databinding.ItmeMusicAdapterViewBinding
import com.evtatra.main.databinding.ItmeVideoAdapterViewBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.pop.ExploreMusicPopup
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.ResourcesBean.Resources
import com.evtatra.main.opengl.ShapeBlurView
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.SideCornersLinearLayout2
import com.evtatra.main.widget.SldeCornersImagView2
import playback.PlaybackListener
import java.util.ArrayList

// Looks up a required child view, failing the same way a generated view binding does.
private fun <T : View> requireChildView(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

class PaperItemViewAdapter : RecyclerView.Adapter<ViewHolder> {
    // Null counts as an empty list in getItemCount, but binding and getItemViewType index it with
    // !!, so it must be set before any rows are requested.
    @JvmField var resourceList: MutableList<Resources>? = null
    val activity: FragmentActivity
    var autoPlay: Boolean
    var nodeId: String = ""
    // Adapter-wide flag that onBindViewHolder copies into each holder's own playing field;
    // changing it directly reaches holders only on their next bind.
    @JvmField
    var playing = false

    constructor(activity: FragmentActivity, nodeId: String, autoPlay: Boolean) : super() {
        this.activity = activity
        this.nodeId = nodeId
        this.autoPlay = autoPlay
    }

    // notifyDataSetChanged rebinds every visible row, which is how the new flag reaches holders
    // that are already on screen.
    fun setPlaying(playing: Boolean) {
        this.playing = playing
        notifyDataSetChanged()
    }

    // Each branch runs only when resourceType and holder class agree, which getItemViewType and
    // onCreateViewHolder arrange; a type other than 0, 1 or 2 gets a ResourceViewHolder that no
    // branch fills.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resources = resourceList!![position]
        if (resources.resourceType == 0 && holder is ResourceViewHolder) {
            val holder = holder
            val playing = playing
            val expList = resourceList!!
            val params = holder.binding.contentLayout.layoutParams as FrameLayout.LayoutParams
            // Only the first item gets a left margin and only the last gets a right margin, each
            // half of widthOffset; with one item, position 0 takes the first branch, so it gets
            // only the left margin.
            if (holder.adapterPosition == 0) {
                params.setMargins(holder.widthOffset / 2, 0, 0, 0)
            } else if (holder.adapterPosition == expList.size - 1) {
                params.setMargins(0, 0, holder.widthOffset / 2, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            // The margins are set on the layoutParams object in place, and assigning it back asks
            // the view to lay out again.
            holder.binding.contentLayout.layoutParams = params
            holder.resources = resources
            holder.playing = playing

            holder.binding.cover.visibility = View.VISIBLE

            // The picture URL is built from storageKey alone; the video branch appends a snapshot
            // suffix to the same base URL.
            var url = ImageUrlHelper.buildPictureUrl(
                    resources.storageKey
            )
            // RequestOptions.timeoutOf(20 * 1000) gives Glide a 20000 ms timeout, and error_img is
            // shown if the load fails.
            ImageLoader.display(Glide.with(holder.binding.cover.context)
                .load(url)
                .apply(RequestOptions.timeoutOf(20 * 1000)
                    .error(R.drawable.error_img)),    holder.binding.cover)
        }

        if (resources.resourceType == 1 && holder is VideoViewHolder2) {
            val holder = holder
            val playing = playing
            val expList: List<Resources> = resourceList!!
            val params =
                holder.binding.contentLayout.layoutParams as FrameLayout.LayoutParams
            if (holder.adapterPosition == 0) {
                params.setMargins(holder.widthOffset / 2, 0, 0, 0)
            } else if (holder.adapterPosition == expList.size - 1) {
                params.setMargins(0, 0, holder.widthOffset / 2, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            holder.binding.contentLayout.layoutParams = params
            holder.resources = resources
            holder.playing = playing
            // timeLength is divided by 1000 before formatting, so 125000 becomes 125 and 1999
            // becomes 1 by integer division; zero or negative lengths format as 0.
            holder.binding.titleText.text = TimeFormatter.format(if (resources.timeLength <= 0) 0 else (resources.timeLength/1000))
            // getSnapshotSuffix(0) is appended to the picture URL, so the cover comes from that
            // suffixed address rather than from the bare storage URL.
            var url = ImageUrlHelper.buildPictureUrl(
                    resources.storageKey
            ) + ImageUrlHelper.getSnapshotSuffix(0)
            ImageLoader.display(Glide.with(holder.binding.cover.context)
                .load(url)
                .apply(RequestOptions.timeoutOf(20 * 1000)
                    .error(R.drawable.error_img)),    holder.binding.cover)
        }

        if (resources.resourceType == 2 && holder is MusicViewHolder) {


            val holder = holder
            val playing = playing
            val expList: List<Resources> = resourceList!!
            val params =
                holder.binding.listLayout.layoutParams as FrameLayout.LayoutParams
            // The music branch applies the same first/last margin rule but reads
            // bindingAdapterPosition and edits listLayout's params.
            if (holder.bindingAdapterPosition == 0) {
                params.setMargins(holder.widthOffset / 2, 0, 0, 0)
            } else if (holder.bindingAdapterPosition == expList.size - 1) {
                params.setMargins(0, 0, holder.widthOffset / 2, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            holder.playing = playing
            holder.resources = resources
            holder.resourceList = expList
            // toSongs builds a java.util.ArrayList, so the cast holds; it keeps only type-2 items
            // and is rebuilt from the whole list on every music bind.
            holder.songs = holder.toSongs(expList) as ArrayList<Song>

            val contextActivity = holder.activity
            // On the two details activities, if the playing song's textId equals this row's id,
            // the activity's hideMusic is called.
            if (contextActivity is NewNodeDetailsActivity || contextActivity is NewLinkDetailsActivity) {
                if (MusicManager.getInstance()!!.isPlaying)
                    if (MusicManager.getInstance()!!
                            .currentSong != null && TextUtils.equals(
                            resources.id,
                            MusicManager.getInstance()!!.currentSong!!.textId
                        )
                    ) {
                        val activity = holder.activity as BaseMVPActivity<*, *>?
                        activity?.hideMusic()
                    }
            }
            // Reset on every music bind, whatever the branch above decided.
            ToyMusicView.musicWidgetShown = false

            // replace removes every ".mp3" occurrence, not just a trailing one, so "a.mp3.mp3"
            // becomes "a".
            holder.binding.titleText.text = resources.resourceName.replace(".mp3", "")


            // With a null cover no load is started, and thumbImage keeps whatever it last showed;
            // on a failed load the music_cover drawable is used.
            if (resources.cover != null) {
                Glide.with(holder.binding.thumbImage.context)
                        .load(ImageUrlHelper.buildPictureUrl(resources.cover))
                        .listener(MusicCoverLoadListener(holder))
                        .error(R.drawable.music_cover)
                        .into(holder.binding.thumbImage)
            }
            holder.binding.artistText.text = TimeFormatter.format(if (resources.timeLength <= 0) 0 else (resources.timeLength/1000))
            // The bar's max is the raw timeLength, while the labels show timeLength/1000, so
            // progress is on the raw scale; the tap handlers compare progress against this max.
            holder.binding.progressBar.max = resources.timeLength
            // These views are made visible again on every bind because updatePlayIcon(…, true)
            // hides them and nothing else restores them.
            holder.binding.blurBackground.visibility = View.VISIBLE
            holder.binding.nextIcon.visibility = View.VISIBLE
            holder.binding.bottomLayout.visibility = View.VISIBLE
            holder.binding.actionText.visibility= View.VISIBLE
            holder.binding.blurForeground.visibility = View.VISIBLE
            holder.binding.actionText.text = TimeFormatter.format(if (resources.timeLength <= 0) 0 else (resources.timeLength/1000))
        }
    }

    // The type-0 layout is inflated before the type check, so it also serves as the fallback for
    // any unknown view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itme_adapter_view, parent, false)
        if (viewType == 0) {
            return ResourceViewHolder(view, activity)
        }
        if (viewType == 1) {
            val videoView = LayoutInflater.from(parent.context).inflate(R.layout.itme_video_adapter_view, parent, false)
            return VideoViewHolder2(videoView, activity)
        }
        if (viewType == 2) {
            val musicView = LayoutInflater.from(parent.context).inflate(R.layout.itme_music_adapter_view, parent, false)
            return MusicViewHolder(musicView, activity, nodeId)
        }
        return ResourceViewHolder(view, activity)
    }

    // Each music holder's listener is registered only while its view is attached, so holders off
    // screen get no playback callbacks.
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MusicViewHolder) {
            MusicManager.getInstance()!!.addListener(holder.playerListener)
        }
    }

    // Removing the same playerListener instance pairs with the add above; without it, recycled
    // holders would keep receiving callbacks.
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MusicViewHolder) {
            MusicManager.getInstance()!!.removeListener(holder.playerListener)
        }
    }

    override fun getItemCount(): Int {
        val list = resourceList
        return list?.size ?: 0
    }

    // The view type is the resourceType itself, which onCreateViewHolder maps to a holder class.
    override fun getItemViewType(position: Int): Int {
        return resourceList!![position].resourceType
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        /**
         * One static slot shared by every music holder in every adapter, so starting a song from
         * any row interrupts the thread started from any other row.
         */
        @JvmField
        var musicThread: Thread? = null
    }

    // Holds the picture card and computes widthOffset once, when it is created.
    class ResourceViewHolder(view: View, activity: FragmentActivity) : ViewHolder(view) {
        val binding: ItmeAdapterViewBinding
        var resources: Resources? = null
        var playing: Boolean = false
        var widthOffset = 0

        init {
            val cover = requireChildView<ImageView>(view, R.id.iv_cover)
            val layout = requireChildView<SideCornersLinearLayout2>(view, R.id.sl_layout)

            binding = ItmeAdapterViewBinding(
                    view as FrameLayout,
                    cover,
                    layout
            )
            val screenWidth = activity.getResources().displayMetrics.widthPixels
            // Converts 270 dp to pixels with rounding: at density 2.0 this gives 540 px, so on a
            // 1080 px screen widthOffset is 540 and the first or last card gets a 270 px margin.
            val width = (270 * activity.getResources().displayMetrics.density + 0.5f).toInt()
            widthOffset = screenWidth - width
            view.setOnClickListener(MultiActionClickListener(this, activity, 4))
        }


        companion object {
            const val typeFlag: Int = 0
        }
    }

    class VideoViewHolder2(view: View, activity: FragmentActivity) : ViewHolder(view) {
        val binding: ItmeVideoAdapterViewBinding

        var resources: Resources? = null
        var playing: Boolean = false
        var widthOffset = 0

        companion object {
            const val typeFlag: Int = 0
        }


        init {
            val cover = requireChildView<ImageView>(view, R.id.iv_cover)
            // The result is discarded; the lookup only makes creation fail if sb_time is missing
            // from the layout.
            requireChildView<ShapeBlurView>(view, R.id.sb_time)
            val layout = requireChildView<SideCornersLinearLayout2>(view, R.id.sl_layout)
            val time_text = requireChildView<AppCompatTextView>(view, R.id.tv_time)
            // Same as above: these two views must exist, but they are not kept in the binding.
            requireChildView<ShapeBlurView>(view, R.id.video_sb_state)
            requireChildView<ImageView>(view, R.id.video_state_icon)
            binding = ItmeVideoAdapterViewBinding(
                    view as FrameLayout,
                    cover,
                    layout,
                    time_text
            )

            val screenWidth = activity.getResources().displayMetrics.widthPixels
            val width = (270 * activity.getResources().displayMetrics.density + 0.5f).toInt()
            widthOffset = screenWidth - width

            // typeFlag is 0, so the number passed here is 0*2+3 = 3.
            view.setOnClickListener(ClickDispatcher(this, activity, typeFlag*2+3))
        }
    }

    // Music card holder that owns its playback listener, the seek bar listener and two tap
    // handlers. Its fields are filled by onBindViewHolder before the handlers can use them.
    class MusicViewHolder(view: View, activity: FragmentActivity, nodeId: String) : ViewHolder(view) {
        val activity = activity
        @JvmField val binding: ItmeMusicAdapterViewBinding
        val widthOffset: Int
        @JvmField var resources: Resources? = null
        var playing = false
        var songs: ArrayList<Song>? = null
        var resourceList: List<Resources>? = null

        /**
         * Created once per holder, so the instance removed on detach is the same one added on
         * attach.
         */
        val playerListener: PlaybackListener = SongProgressListener()

        inner class SongProgressListener : PlaybackListener {
            @JvmField
            val viewHolder: MusicViewHolder = this@MusicViewHolder

            // Reacts only when the song's resourceId, as a string, equals this row's id; index 1
            // hides avatarImage and sets the non-playing icon, while any other index shows it and
            // sets the playing state.
            override fun onTrackIndexChanged(index: Int, song: Song?) {
                if (song != null && resources != null && song.resourceId.toString().equals(resources?.id)) {
                    if (index == 1) {
                        binding.avatarImage.visibility = View.GONE
                        updatePlayIcon(this@MusicViewHolder, false)
                    } else {
                        binding.avatarImage.visibility = View.VISIBLE
                        updatePlayIcon(this@MusicViewHolder, true)
                    }
                }
            }

            override fun onSongStarted(song: Song?, position: Long, duration: Long, coverUrl: String?, artist: String?) {
                // runOnUiThread runs the runnable at once on the UI thread, or posts it there from
                // any other thread, so view updates stay on the UI thread.
                activity.runOnUiThread(MusicProgressRunnable(this, song, position, coverUrl, artist, duration))
            }

            override fun onPlaybackStopped() {
            }
        }


        init {
            val control_layout = requireChildView<ConstraintLayout>(view, R.id.cl_seek_bar)
            val cover_image = requireChildView<SldeCornersImagView2>(view, R.id.iv_music_cover_play)
            val play_icon = requireChildView<ImageView>(view, R.id.iv_pause)
            val bottom_layout = requireChildView<ConstraintLayout>(view, R.id.ll_musc)
            val thumb_image = requireChildView<SldeCornersImagView2>(view, R.id.music_cover)
            val blur_bbackground =
                requireChildView<ShapeBlurView>(view, R.id.music_sb_state)
            val next_icon = requireChildView<ImageView>(view, R.id.music_state_icon)
            val open_view = requireChildView<TextView>(view, R.id.openView)
            val progress_bar = requireChildView<SeekBar>(view, R.id.sb_progress)
            val blur_foreground = requireChildView<ShapeBlurView>(view, R.id.sb_time)
            val list_layout = requireChildView<SideCornersLinearLayout2>(view, R.id.sl_layout)
            requireChildView<TextView>(view, R.id.tv_mp3_end)
            val title_text = requireChildView<TextView>(view, R.id.tv_music_title)
            val divice_text = requireChildView<TextView>(view, R.id.tv_seek_bar_max_time)
            val state_text = requireChildView<TextView>(view, R.id.tv_seek_bar_time)
            val action_text = requireChildView<AppCompatTextView>(view, R.id.tv_time)
            val cover_view = requireChildView<SldeCornersImagView2>(view, R.id.view_pop)

            // Arguments are positional and must follow the binding constructor's parameter order;
            // a swap of two views of the same type would still compile.
            binding = ItmeMusicAdapterViewBinding(
                    view as FrameLayout,
                    control_layout,
                    cover_image,
                    play_icon,
                    bottom_layout,
                    thumb_image,
                    blur_bbackground,
                    next_icon,
                    open_view,
                    progress_bar,
                    blur_foreground,
                    list_layout,
                    title_text,
                    divice_text,
                    state_text,
                    action_text,
                    cover_view
                    )

            val screenWidth = activity.getResources().displayMetrics.widthPixels
            val width = (270 * activity.getResources().displayMetrics.density + 0.5f).toInt()
            widthOffset = screenWidth - width

            progress_bar.setOnSeekBarChangeListener(SeekBarChangeListener())
            // A stored theme value of 1 selects the _light thumb drawable; any other value,
            // including an unset one, selects the default thumb.
            if (KvStore.getInt("KEY_THEME") == 1) {
                progress_bar.setThumb(activity.getDrawable(R.drawable.shapr_music_progress_draw_ro_light))
            } else {
                progress_bar.setThumb(activity.getDrawable(R.drawable.shapr_music_progress_draw_ro))
            }


            play_icon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The tap toggles pause or play only if a song is loaded, the bar has not
                    // reached its max, and that song's resourceId matches this row; otherwise it
                    // starts this row's song from scratch.
                    if (MusicManager.getInstance()!!.currentSong != null && binding.progressBar.max > binding.progressBar.progress && MusicManager.getInstance()!!
                                    .currentSong!!.resourceId.toString().equals(resources!!.id)
                    ) {
                        if (MusicManager.getInstance()!!.isPlaying) {
                            MusicManager.getInstance()!!.pause()
                        } else {
                            MusicManager.getInstance()!!.play()
                            // Resuming on a details activity also calls hideMusic and clears
                            // ToyMusicView.musicWidgetShown.
                            if (activity is NewNodeDetailsActivity || activity is NewLinkDetailsActivity) {
                                (activity as BaseMVPActivity<*, *>).hideMusic()
                                ToyMusicView.musicWidgetShown = false
                            }
                        }
                    } else {
                        // A fresh start stores a NodeData under the "music" key with this holder's
                        // nodeId and START_TYPE 1, then clears MusicManager's playlist before
                        // building the new Song.
                        val nodeData = NodeData()
                        nodeData.nodeId = nodeId
                        nodeData.START_TYPE = 1
                        KvStore.putParcelable("music", nodeData)
                        MusicManager.getInstance()!!.clearPlaylist()
                        binding.progressBar.progress = 0
                        binding.durationText.text = "00:00:00"
                        // The previous thread in the shared slot is interrupted and dropped before
                        // a new one is stored, so the slot holds at most one started thread.
                        if (musicThread != null) {
                            musicThread!!.interrupt()
                            musicThread = null
                        }
                        binding.progressBar.setProgress(0)
                        val resourcesBean = resources!!
                        val song = Song()
                        // id is parsed with toLong, which throws NumberFormatException if the id
                        // is not a valid number.
                        song.resourceId = resourcesBean.id.toLong()
                        song.textId = resourcesBean.refId
                        song.cover = resourcesBean.cover
                        song.url = ImageUrlHelper.buildPictureUrl(
                                resourcesBean.storageKey
                        )
                        song.music_time = resourcesBean.timeLength.toLong()
                        song.title = resourcesBean.resourceName
                        // Same seconds formatting as the labels: timeLength 61000 gives 61.
                        song.duration = TimeFormatter.format(if (resourcesBean.timeLength <= 0) 0 else (resourcesBean.timeLength/1000))
                        if (activity is NewNodeDetailsActivity || activity is NewLinkDetailsActivity) {
                            (activity as BaseMVPActivity<*, *>).hideMusic()
                            ToyMusicView.musicWidgetShown = false
                        }
                        // This handler starts a SongPlayThread; the list-layout handler below
                        // follows the same steps but starts a SongQueueThread.
                        musicThread = SongPlayThread(song)
                        musicThread!!.start()
                    }
                }
            })

            list_layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Same toggle condition as the play icon, so tapping anywhere on the card
                    // behaves the same, apart from the thread class used for a fresh start.
                    if (MusicManager.getInstance()!!.currentSong != null && binding.progressBar.max > binding.progressBar.progress && MusicManager.getInstance()!!
                            .currentSong!!.resourceId.toString().equals(resources!!.id)
                    ) {
                        if (MusicManager.getInstance()!!.isPlaying) {
                            MusicManager.getInstance()!!.pause()
                        } else {
                            MusicManager.getInstance()!!.play()
                            if (activity is NewNodeDetailsActivity || activity is NewLinkDetailsActivity) {
                                (activity as BaseMVPActivity<*, *>).hideMusic()
                                ToyMusicView.musicWidgetShown = false
                            }
                        }
                    } else {
                        val nodeData = NodeData()
                        nodeData.nodeId = nodeId
                        nodeData.START_TYPE = 1
                        KvStore.putParcelable("music", nodeData)
                        MusicManager.getInstance()!!.clearPlaylist()
                        binding.progressBar.progress = 0
                        binding.durationText.text = "00:00:00"
                        if (musicThread != null) {
                            musicThread!!.interrupt()
                            musicThread = null
                        }
                        binding.progressBar.setProgress(0)
                        val resourcesBean = resources!!
                        val song = Song()
                        song.resourceId = resourcesBean.id.toLong()
                        song.textId = resourcesBean.refId
                        song.cover = resourcesBean.cover
                        song.url = ImageUrlHelper.buildPictureUrl(
                                resourcesBean.storageKey
                        )
                        song.music_time = resourcesBean.timeLength.toLong()
                        song.title = resourcesBean.resourceName
                        song.duration = TimeFormatter.format(if (resourcesBean.timeLength <= 0) 0 else (resourcesBean.timeLength/1000))
                        if (activity is NewNodeDetailsActivity || activity is NewLinkDetailsActivity) {
                            (activity as BaseMVPActivity<*, *>).hideMusic()
                            ToyMusicView.musicWidgetShown = false
                        }
                        // The only step that differs from the play icon handler is this
                        // SongQueueThread in place of SongPlayThread.
                        musicThread = SongQueueThread(song)
                        musicThread!!.start()
                    }
                }
            })

            // Passes this holder, the activity, the nodeId and the number 1 to
            // ExploreActionClickListener.
            open_view.setOnClickListener(ExploreActionClickListener(this,activity,nodeId,1))
        }

        /**
         * Every song gets the same currentProgress and currentTime, read from this holder's own
         * bar and duration text, not from the item's own state; a null list throws at the !!.
         */
        fun toSongs(resources: List<Resources>?): List<Song> {
            val songs: MutableList<Song> = ArrayList()
            for (resourcesBean in resources!!) {
                if (resourcesBean.resourceType != 2) continue
                val song = Song()
                song.resourceId = resourcesBean.id.toLong()
                song.textId = resourcesBean.refId
                song.cover = resourcesBean.cover
                song.url = ImageUrlHelper.buildPictureUrl(
                        resourcesBean.storageKey
                )
                song.music_time = resourcesBean.timeLength.toLong()
                song.title = resourcesBean.resourceName

                song.duration = TimeFormatter.format(if (resourcesBean.timeLength <= 0) 0 else (resourcesBean.timeLength/1000))
                // Progress is read at call time, so on a recycled holder it may still hold the
                // value from before the rebind.
                song.currentProgress = binding.progressBar.progress.toLong()
                song.currentTime = binding.durationText.text.toString()
                songs.add(song)
            }
            return songs
        }

        companion object {

            @JvmField
            var popup: ExploreMusicPopup? = null

            /**
             * Applies one play state to the card. The playing branch hides four overlay views and
             * shows the controls, while the other branch only hides coverImage and swaps the icon,
             * leaving the overlays as they are until the next bind.
             */
            @JvmStatic
            fun updatePlayIcon(holder: MusicViewHolder, playing: Boolean) {
                if (playing) {
                    // 处于播放状态
                    holder.binding.blurForeground.visibility = View.GONE
                    holder.binding.actionText.visibility = View.GONE
                    holder.binding.nextIcon.visibility = View.GONE
                    holder.binding.blurBackground.visibility = View.GONE
                    holder.binding.controlLayout.visibility = View.VISIBLE
                    ThemeManager.getInstance().setDrawable(holder.binding.playIcon,R.drawable.explore_play_icon)
                    holder.binding.coverImage.visibility = View.VISIBLE
                } else {
                    // Both branches set the play icon through ThemeManager rather than directly on
                    // the ImageView.
                    holder.binding.coverImage.visibility = View.GONE
                    ThemeManager.getInstance().setDrawable(holder.binding.playIcon,R.drawable.exporle_detail_music_list_pause_icon)
                }
            }
        }
    }
}
