package songlist;

import com.evtatra.main.utils.music.data.Song;

import java.util.ArrayList;

/**
 * The songs queued for playback, in play order.
 */
public class SongList extends ArrayList<Song> {
}
