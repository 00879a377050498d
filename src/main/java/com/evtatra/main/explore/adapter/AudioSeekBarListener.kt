/*
 * Drives the seek bar of an audio banner item. While the user drags, it swaps the play and pause
 * indicators for a time label and enlarges the bar with a white thumb. On release, it restores the
 * indicator that matches the player's state, seeks the shared MusicManager, and shrinks the bar
 * back with a transparent thumb. Each progress change is stored on the holder's current resource
 * and shown in the time label. Start and stop tracking must come in pairs to keep the bar's look
 * consistent.
 */
package com.evtatra.main.explore.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.SeekBar

import androidx.fragment.app.FragmentActivity

import app.cast.media.TimeFormatter
import theme.ThemeManager

import com.evtatra.main.R
import com.evtatra.main.utils.music.MusicManager

class AudioSeekBarListener(
    private val holder: AudioBannerAdapter.ViewBindingViewHolder,
    private val activity: FragmentActivity?
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Requires the holder to have a current resource bound. Progress is in milliseconds, as
        // the division by 1000 below shows.
        holder.currentResource!!.progress = progress
        // Example: progress 65000 with max 180000 shows formatSeconds(65) + "/" +
        // formatSeconds(180).
        holder.viewBinding.tvTime.text =
            TimeFormatter.formatSeconds(progress / 1000) + "/" +
                    TimeFormatter.formatSeconds(seekBar.max / 1000)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        holder.viewBinding.playingView.visibility = View.GONE
        holder.viewBinding.tvTime.visibility = View.VISIBLE
        holder.viewBinding.ivPause.visibility = View.GONE
        var layoutParams = seekBar.layoutParams
        if (layoutParams != null) {
            // Converts 16 dp to whole pixels with rounding; at density 2.0 that is 32.5, giving
            // 32. This requires a non-null activity, since otherwise the !! throws.
            layoutParams.height = activity?.let {
                (16 *
                        it.resources.displayMetrics.density + 0.5f).toInt()
            }!!
        }

        ThemeManager.getInstance().setDrawable(
            seekBar, R.drawable.seekbar_small_bg
        )
        seekBar.thumb =
            activity?.resources
                ?.getDrawable(R.drawable.seekbar_thumb_icon, null)
        seekBar.thumbTintList = ColorStateList.valueOf(
            activity
                ?.resources
                ?.getColor(R.color.color_FFFFFF, null)!!
        )
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        holder.viewBinding.tvTime.visibility = View.GONE
        if (MusicManager.getInstance().isPlaying) {
            holder.viewBinding.playingView.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivPause.visibility = View.VISIBLE
        }
        // Seeks to the released position in milliseconds, after the indicator has been set from
        // the playing state.
        MusicManager.getInstance()
            .seekTo(seekBar.progress)
        var layoutParams = seekBar.layoutParams
        if (layoutParams != null) {
            // Back to 11 dp; at density 3.0 that is 33.5, giving 33 px.
            layoutParams.height = activity?.let {
                (11 *
                        it.resources.displayMetrics.density + 0.5f).toInt()
            }!!
        }

        ThemeManager.getInstance().setDrawable(
            seekBar,
            R.drawable.seekbar_bg
        )
        // The thumb is hidden by tinting it transparent rather than removing it, and the tint goes
        // to the holder's sbProgress, not the seekBar argument.
        holder.viewBinding.sbProgress.thumbTintList = ColorStateList.valueOf(
            activity
                ?.resources
                ?.getColor(R.color.color_transparent, null)!!
        )
    }
}
