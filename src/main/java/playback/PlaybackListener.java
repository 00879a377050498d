/*
 * Callbacks a player uses to report song start, track index changes and stopping.
 */
package playback;

import com.evtatra.main.utils.music.data.Song;

public interface PlaybackListener {
    void onSongStarted(Song song, long position, long duration, String filename, String audioInfo);
    void onTrackIndexChanged(int index, Song song);
    void onPlaybackStopped();
}
