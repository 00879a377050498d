/*
 * When the player finishes a song, reads the manager's playlist and current index. It then either
 * moves on by one or reports the current song as stopped.
 */
package musicplayer;

import android.media.MediaPlayer;

import com.evtatra.main.utils.music.MusicManager;

/**
 * Goes on to the next song when one ends; after the last song playback stops there.
 */
public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicManager manager;

    public MusicCompletionListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // For example, index 2 in a 3-song list gives next 3, which is not below size 3, so a
        // stopped state is reported; a null playlist also stops.
        int next = manager.playIndex + 1;
        if (manager.playlist != null && next < manager.playlist.size()) {
            manager.playAt(next);
        } else {
            manager.dispatchPlayState(manager.currentSong, false);
        }
    }
}
