/*
 * Click handler for the link details screen. Mode 0 opens a LinkDescribeDialog on the current link
 * detail under the tag "llLinkContentOwn". Any other mode hides the menu and opens a
 * NewNodeBottomEditDialog1 for the link's id, type and space, using the enter-tag hint string as
 * its hint.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding;
import com.evtatra.main.explore.activity.LinkDescribeDialog;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog1;

	public final class LinkTagClickListener implements View.OnClickListener {
	private final int mode;
	private final NewLinkDetailsActivity activity;

	public LinkTagClickListener(NewLinkDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				new LinkDescribeDialog(activity, activity.linkDetail)
						.show(activity.getSupportFragmentManager(), "llLinkContentOwn");
				break;
			default:
				((ActivityNewLinkDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.GONE);
				// The id, type and space id are read from the activity at click time, and the hint
				// is loaded from resources on each click.
				new NewNodeBottomEditDialog1(activity, activity.linkId,
						activity.linkType, activity.spaceId, activity.getString(
						R.string.hint_enter_tag))
						.show(activity.getSupportFragmentManager(), "NewNodeBottomEditDialog1");
				break;
		}
	}
}
