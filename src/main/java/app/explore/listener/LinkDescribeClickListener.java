/*
 * Click handler for the link details screen: mode 0 opens a LinkDescribeDialog on the activity's
 * current link detail under the fragment tag "llLinkContent", and any other mode shows the menu
 * layout.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding;
import com.evtatra.main.explore.activity.LinkDescribeDialog;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

	public final class LinkDescribeClickListener implements View.OnClickListener {
	private final int mode;
	private final NewLinkDetailsActivity activity;

	public LinkDescribeClickListener(NewLinkDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				// linkDetail is read on each click, so the dialog gets whatever detail the
				// activity holds at that moment.
				new LinkDescribeDialog(activity, activity.linkDetail)
						.show(activity.getSupportFragmentManager(), "llLinkContent");
				break;
			default:
				((ActivityNewLinkDetailsBinding) activity.getBinding()).menuLayout
						.setVisibility(View.VISIBLE);
				break;
		}
	}
}
