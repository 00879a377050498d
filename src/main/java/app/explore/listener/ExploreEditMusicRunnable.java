/*
 * Runs one of two music actions on the edit screen, chosen by mode: mode 0 plays the first song in
 * the activity's song list through the shared MusicManager, and any other mode opens the music
 * list.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;

	public final class ExploreEditMusicRunnable implements Runnable {

	private final int mode;
	private final ExploreEditActivity activity;

	public ExploreEditMusicRunnable(ExploreEditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				// The song list must hold at least one song here, or get(0) throws.
				MusicManager.getInstance()
						.playSong((Song) activity.getSongList().get(0));
				break;
			default:
				activity.showMusicList();
				break;
		}
	}
}
