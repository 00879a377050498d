/*
 * Click handler for the lines edit details screen that holds only a mode and no activity. The
 * instance with mode 0 forwards the clicked view to LinesEditDetailsActivity.onEmptyLayoutClick.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.LinesEditDetailsActivity;

	public final class LinesDetailsSimpleClickListener implements View.OnClickListener {

	private final int mode;

	public LinesDetailsSimpleClickListener(int mode) {
		this.mode = mode;
	}

	/**
	 * One shared instance can serve every view, because an instance keeps no state beyond its
	 * mode.
	 */
	public static final LinesDetailsSimpleClickListener firstHandler
			= new LinesDetailsSimpleClickListener(0);

	public static final LinesDetailsSimpleClickListener secondHandler
			= new LinesDetailsSimpleClickListener(1);

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				LinesEditDetailsActivity.onEmptyLayoutClick(v);
				break;
			case 1:
				break;
		}
	}
}
