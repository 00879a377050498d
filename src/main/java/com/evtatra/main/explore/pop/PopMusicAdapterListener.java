package com.evtatra.main.explore.pop;

import com.evtatra.main.utils.music.data.Song;

/**
 * Music list callback that keeps a reference to the popup it acts on.
 */
public final class PopMusicAdapterListener implements MusicAdapter.MusicCallback {
    public final ExploreMusicPopup popup;

    public PopMusicAdapterListener(ExploreMusicPopup exploreMusicPopup) {
        this.popup = exploreMusicPopup;
    }

    /** Makes the tapped song the popup's current one and plays it. */
    public final void changeSong(Song song, int position) {
        popup.setCurrentSong(song);
        popup.playCurrentSong();
    }

}
