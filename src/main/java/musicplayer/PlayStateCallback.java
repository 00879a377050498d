/*
 * Makes the music notification's remote views match a play or pause state, then posts the
 * notification again so the change shows. The manager's remoteViews, notificationManager and
 * notification fields are read when the handler runs this task, not when it is built. The task
 * therefore reflects whatever the manager holds at that moment.
 */
package musicplayer;

import android.view.View;
import android.widget.RemoteViews;

import com.evtatra.main.R;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;

/**
 * Runs on the main thread after playback started or paused: shows the matching play or pause
 * button in the music notification and posts it again.
 */
public final class PlayStateCallback implements Runnable {
    /**
     * Tag and id MusicManager posts its notification under.
     */
    private static final String NOTIFICATION_TAG = "WYJ_MUSIC";
    private static final int NOTIFICATION_ID = 44444040;

    public final MusicManager manager;
    public final Song song;
    public final boolean start;

    public PlayStateCallback(MusicManager manager, Song song, boolean start) {
        this.manager = manager;
        this.song = song;
        this.start = start;
    }

    @Override
    public void run() {
        RemoteViews views = manager.remoteViews;
        // Without remote views there is nothing to change or post.
        if (views == null) {
            return;
        }
        // While playing, the pause button shows; while paused, the play button.
        views.setViewVisibility(R.id.btn_notification_play, start ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.btn_notification_pause, start ? View.VISIBLE : View.GONE);
        // After cancelNotification() the manager is null and nothing is posted until the channel is
        // set up again.
        if (manager.notificationManager != null && manager.notification != null) {
            // Posting under the same tag and id replaces the notification already shown instead of
            // adding a second one.
            manager.notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, manager.notification);
        }
    }
}
