/*
 * Runs a queued action for the edit screen: mode 0 shows the music player, and any other mode
 * marks the content as needing a save and sends message 2 to the activity's handler.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class ExploreEditRunnable implements Runnable {

	private final int mode;
	private final ExploreEditActivity activity;

	public ExploreEditRunnable(ExploreEditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				activity.showMusicPlay();
				break;
			default:
				// needsSave is set before the message is sent, so it is already true when the
				// handler processes message 2.
				activity.needsSave = true;
				activity.handler.sendEmptyMessage(2);
				break;
		}
	}
}
