/*
 * Smoothly scrolls the edit screen's scroll view to a vertical offset fixed at construction,
 * keeping the horizontal position at 0.
 */
package app.explore.listener;

import com.evtatra.main.databinding.ActivityExploreEditBinding;
import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class ExploreEditScrollRunnable implements Runnable {
	private final ExploreEditActivity activity;
	/**
	 * Target vertical scroll position in pixels, as smoothScrollTo expects.
	 */
	private final int scrollY;

	public ExploreEditScrollRunnable(ExploreEditActivity activity, int scrollY) {
		this.activity = activity;
		this.scrollY = scrollY;
	}

	@Override
	public void run() {
		((ActivityExploreEditBinding) activity.getBinding()).scrollView
				.smoothScrollTo(0, scrollY);
	}
}
