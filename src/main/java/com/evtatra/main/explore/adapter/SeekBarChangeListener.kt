/*
 * Moves music playback to the seek bar's position only when the user lets go, not on each progress
 * change while dragging.
 */
package com.evtatra.main.explore.adapter

import android.widget.SeekBar
import com.evtatra.main.utils.music.MusicManager

class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MusicManager.getInstance().seekTo(seekBar.progress)
    }
}
