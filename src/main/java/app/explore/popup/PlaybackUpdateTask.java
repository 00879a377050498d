/*
 * Carries one snapshot of playback state (the song, its position and duration, and their
 * preformatted texts) and applies it to the music popup when run. Snapshots for another node or
 * another resource are dropped; otherwise the matching playlist entry is selected once, and the
 * time labels and progress bar are updated. ProgressSeekListener's isSwiping flag keeps the bar
 * from jumping while the user drags.
 */
package app.explore.popup;

import android.text.TextUtils;

import com.evtatra.main.explore.pop.ExploreMusicPopup;
import com.evtatra.main.utils.music.data.Song;

import java.util.List;

public final class PlaybackUpdateTask implements Runnable {
    public final Song song;

    public final String remainingText;

    public final String positionText;

    public final long position;

    public final long duration;

    public final ExploreMusicPopup popup;

    public PlaybackUpdateTask(ExploreMusicPopup exploreMusicPopup, Song song, long duration, String remainingText, String positionText, long position) {
        this.popup = exploreMusicPopup;
        this.song = song;
        this.duration = duration;
        this.remainingText = remainingText;
        this.positionText = positionText;
        this.position = position;
    }

    @Override
    public final void run() {
        ExploreMusicPopup popup = this.popup;
        if (song != null) {
            // Unless isProgressRestore is set, only songs whose textId matches the popup's nodeId are
            // applied; a null textId is ignored.
            if (!popup.isProgressRestore) {
                String textId = song.textId;
                if (textId == null || !textId.equals(popup.nodeId)) {
                    return;
                }
            }
            // Compares as strings: a resourceId of "42" matches a song whose getResourceId() is
            // 42.
            if (popup.resourceId.equals("" + song.getResourceId())) {
                List<Song> songs = popup.musicManager.playlist;
                if (songs != null) {
                    for (int i = 0; i < songs.size(); i++) {
                        Song item = songs.get(i);
                        if (item != null && !TextUtils.isEmpty(item.getUrl()) && item.getUrl().equals(song.getUrl())) {
                            // The song is selected only once, guarded by isActive.
                            if (!popup.isActive) {
                                popup.adapter.selectSong(item);
                                popup.onTrackIndexChanged(0, item);
                                popup.isActive = true;
                            }
                            break;
                        }
                    }
                }
                if (duration > 0L) {
                    // The total label is written only while it still shows the placeholder, so it
                    // is set once per reset.
                    if (TextUtils.equals(popup.binding.totalTimeView.getText().toString(), "-0:00:00")) {
                        popup.binding.totalTimeView.setText("-" + remainingText);
                    }
                    popup.binding.playTimeView.setText(positionText);
                    // The max is taken from the first snapshot that has a duration; the long is
                    // cast to int.
                    if (popup.binding.progressBar.getMax() == 0) {
                        popup.binding.progressBar.setMax((int) duration);
                    }
                    if (!popup.isSwiping) {
                        popup.binding.progressBar.setProgress((int) position);
                    }
                    // Example: duration 180000 and position 179960 leave 40, within the threshold
                    // of 50, so onTrackIndexChanged(1, song) fires; it fires again for each later
                    // snapshot in that window.
                    if (duration - position <= 50L) {
                        popup.onTrackIndexChanged(1, song);
                    }
                }
            }
        }
    }
}
