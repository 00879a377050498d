/*
 * Completes the manager's asynchronous load: when the player reports that it is prepared, control
 * passes back to the manager's play.
 */
package musicplayer;

import android.media.MediaPlayer;

import com.evtatra.main.utils.music.MusicManager;

/**
 * Starts the song once the player has loaded it.
 */
public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicManager manager;

    public MusicPreparedListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        manager.play();
    }
}
