package com.evtatra.main.explore.pop;

/**
 * Music list callback that keeps a reference to the popup it acts on.
 */
public final class PopMusicAdapterListener implements MusicAdapter.MusicCallback {
    public final ExploreMusicPopup popup;

    public PopMusicAdapterListener(ExploreMusicPopup exploreMusicPopup) {
        this.popup = exploreMusicPopup;
    }

}
