/*
 * Seeks playback only when the user releases the thumb, passing the seek bar's progress straight
 * to MusicManager; changes while dragging are ignored, so a drag issues one seek.
 */
package com.evtatra.main.explore.activity;

import android.widget.SeekBar;

import com.evtatra.main.utils.music.MusicManager;

/**
 * 描述:  进度条进度监听
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MusicManager.getInstance().seekTo(seekBar.getProgress());
    }
}
