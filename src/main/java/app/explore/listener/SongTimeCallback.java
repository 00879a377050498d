/*
 * After a successful request, records the given duration on the song and on every art item to save
 * whose key matches. A failure changes nothing.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.ArtItem;
import com.evtatra.main.utils.music.data.Song;

import java.util.ArrayList;

import app.http.ResultListener;

public final class SongTimeCallback implements ResultListener {
    public final ExploreEditActivity activity;
    public final Song song;
    public final long time;
    public final String key;

    public SongTimeCallback(ExploreEditActivity activity, Song song, long time, String key) {
        super();
        this.activity = activity;
        this.song = song;
        this.time = time;
        this.key = key;
    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void succeed(Object o) {
        song.setMusic_time(time);
        ArrayList<ArtItem> items = activity.getArtItemsToSave();
        // The check skips the loop for a null or empty list. Every matching item is updated, so
        // items with duplicate keys all receive the time.
        if (items != null && items.size() > 0) {
            for (ArtItem item : activity.getArtItemsToSave()) {
                if (item.getKey().equals(key)) {
                    item.setTimeLength(time);
                }
            }
        }
    }
}
