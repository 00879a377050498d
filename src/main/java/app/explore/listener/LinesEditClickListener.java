/*
 * Routes clicks on the lines edit details screen to one of three static handlers on
 * LinesEditDetailsActivity, passing the activity and the clicked view. Mode 0 goes to the settings
 * page handler, mode 1 to the title tab handler, and any other mode to the button select handler.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.LinesEditDetailsActivity;

	public final class LinesEditClickListener implements View.OnClickListener {

	private final int mode;
	private final LinesEditDetailsActivity activity;

	public LinesEditClickListener(LinesEditDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				LinesEditDetailsActivity.onSettingPageLayoutClick(activity, v);
				break;
			case 1:
				LinesEditDetailsActivity.onTitleTabLayoutClick(activity, v);
				break;
			default:
				LinesEditDetailsActivity.onBntLayoutSelectClick(activity, v);
				break;
		}
	}
}
