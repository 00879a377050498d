/*
 * Shows MusicManager's current playlist as rows with a cover, a title and a duration, reading the
 * playlist directly on every count and bind rather than holding a copy. selectedPosition marks one
 * row, which gets highlight colours and, only in edit mode, the visible roundLayout. Other rows
 * take their text colour from the stored theme value. selectSong and setEditMode change that state
 * and rebind every row.
 */
package com.evtatra.main.explore.pop

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.databinding.ItemExploreMusicBinding
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import app.upload.ImageUrlHelper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.util3.KvStore

class MusicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val musicManager: MusicManager
    /**
     * -1 means no row is highlighted; any other value is matched against the holder's adapter
     * position during binding.
     */
    @JvmField var selectedPosition = -1
    private var editMode = false
    @JvmField var callback: MusicCallback? = null

    init {
        musicManager = MusicManager.getInstance()
    }

    fun selectSong(song: Song?) {
        // indexOf returns -1 for a null song or one not in the playlist, which clears the
        // highlight.
        selectedPosition = musicManager.playlist.indexOf(song)
        notifyDataSetChanged()
    }

    /**
     * The position is stored as given and is not checked against the playlist size.
     */
    fun setEditMode(editMode: Boolean, selectedPosition: Int) {
        this.editMode = editMode
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    inner class ViewHolder(var binding: ItemExploreMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var song: Song? = null
        val outer: MusicAdapter get() = this@MusicAdapter

        init {
            // Each row's info area is stretched to the full screen width.
            val params = binding!!.infoLayout.layoutParams
            if (params != null) {
                params.width = binding!!.root.context.resources.displayMetrics.widthPixels
                binding!!.infoLayout.layoutParams = params
            }
            // Empty listeners still make both layouts clickable, so taps are consumed there and do
            // not reach the row behind them.
            binding!!.infoLayout.setOnClickListener { }
            binding!!.actionLayout.setOnClickListener { }
        }
    }

    override fun getItemCount(): Int {
        // A null playlist counts as empty, so onBindViewHolder is never asked for an index into
        // it.
        return if (musicManager.playlist == null) 0 else musicManager.playlist.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as ViewHolder
        val song = musicManager.playlist[position]
        binding.song = song
        binding.binding.subtitleText.text = song.duration.toString() + ""
        binding.binding.titleText.text = if (song.title == null) "" else song.title
        val url = ImageUrlHelper.buildPictureUrl(song.cover)
        // The cover request times out after 20 s and shows a dark rounded placeholder while
        // loading.
        val options = RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis)
            .error(R.drawable.error_img)
        val errorRes = R.drawable.explore_edit_music_cover
        if (errorRes != 0) {
            // The same options object is changed in place here, so the music-cover drawable
            // replaces error_img as the error image.
            options.error(errorRes)
        }
        Glide.with(BaseApplication.instance).load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.binding.coverImage)

        // A row is highlighted only when selectedPosition is set and equals this holder's current
        // adapter position.
        if (this.selectedPosition != -1 && selectedPosition == binding.bindingAdapterPosition) {
            binding.binding.subtitleText.setTextColor(
                binding.binding.root.resources.getColor(
                    R.color.color_edit_music_select_list,
                    null
                )
            )
            binding.binding.titleText.setTextColor(
                binding.binding.root.resources.getColor(
                    R.color.color_edit_music_select_list, null
                )
            )
            if (editMode) {
                binding.binding.roundLayout.visibility = View.VISIBLE
            } else {
                binding.binding.roundLayout.visibility = View.GONE
            }
        } else {
            binding.binding.roundLayout.visibility = View.GONE
            // Unselected rows use dark grey text when the stored KEY_THEME value is 1, and
            // color_F3F3F3 for any other value, including when it was never set.
            if (1 == KvStore.getInt("KEY_THEME")) {
                binding.binding.subtitleText.setTextColor(Color.parseColor("#333333"))
                binding.binding.titleText.setTextColor(Color.parseColor("#333333"))
            } else {
                binding.binding.subtitleText.setTextColor(
                    binding.binding.root.resources.getColor(
                        R.color.color_F3F3F3,
                        null
                    )
                )
                binding.binding.titleText.setTextColor(
                    binding.binding.root.resources.getColor(
                        R.color.color_F3F3F3,
                        null
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreMusicBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return ViewHolder(binding)
    }

    interface MusicCallback {
    }
}
