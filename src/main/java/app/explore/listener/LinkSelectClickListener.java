/*
 * Click handler for the link details screen. Mode 0 opens a LinkDescribeDialog on the current link
 * detail under the tag "tvAssociateWith". Any other mode hides the menu and opens a
 * NewSelectDialogFragment whose choices go to a NewLinkDetailsSelectListener bound to this
 * activity.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding;
import com.evtatra.main.explore.activity.LinkDescribeDialog;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewLinkDetailsSelectListener;
import com.evtatra.main.widget.NewSelectDialogFragment;

	public final class LinkSelectClickListener implements View.OnClickListener {
	private final int mode;
	private final NewLinkDetailsActivity activity;

	public LinkSelectClickListener(NewLinkDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				new LinkDescribeDialog(activity, activity.linkDetail)
						.show(activity.getSupportFragmentManager(), "tvAssociateWith");
				break;
			default:
				((ActivityNewLinkDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.GONE);
				// The menu is hidden before the dialog opens, so it is not left showing behind the
				// dialog.
				NewLinkDetailsSelectListener listener = new NewLinkDetailsSelectListener(activity);
				NewSelectDialogFragment dialog = new NewSelectDialogFragment();
				// The listener is set before show, so it is already in place when the dialog
				// reports a choice.
				dialog.listener = listener;
				// The select dialog may be closed by back or an outside touch, as on the link edit
				// screen.
				dialog.cancelable = true;
				dialog.show(activity.getSupportFragmentManager(), "tag");
				break;
		}
	}
}
