/*
 * Shares the manager's main-thread handler and retry task. Each player error reschedules that
 * single task instead of queueing another one.
 */
package musicplayer;

import android.media.MediaPlayer;

import com.evtatra.main.utils.music.MusicManager;

/**
 * A song that fails to play is loaded again after 1 s, as a failed load is; only one retry is
 * kept pending.
 */
public final class MusicErrorListener implements MediaPlayer.OnErrorListener {
    public final MusicManager manager;

    public MusicErrorListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Removing the task first folds errors that arrive within the same second into one retry,
        // which runs 1000 ms after the latest error.
        manager.mainHandler.removeCallbacks(manager.retryTask);
        manager.mainHandler.postDelayed(manager.retryTask, 1000);
        // Handled here, so the player does not also report completion.
        return true;
    }
}
