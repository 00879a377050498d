/*
 * Click handler for the node details screen. Mode 0 forwards the tap by calling performClick on
 * the more button, so that button's own listener runs. Any other mode hides the menu layout and
 * starts a search.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

	public final class NodeDetailsClickListener2 implements View.OnClickListener {

	private final int mode;
	private final NewNodeDetailsActivity activity;

	public NodeDetailsClickListener2(NewNodeDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				((ActivityNewNodeDetailsBinding) activity.getBinding()).moreButton.performClick();
				break;
			default:
				((ActivityNewNodeDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.GONE);
				activity.startSearch();
				break;
		}
	}
}
