/*
 * Click handler for the link details screen. Mode 0 calls ExploreApi to post link content for the
 * activity's current link id and type, with the reply going to LinkActionCallback; any other mode
 * hides the menu layout.
 */
package app.explore.listener;

import android.view.View;

import app.explore.node.ExploreApi;
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

	public final class LinkActionClickListener implements View.OnClickListener {
	private final int mode;
	private final NewLinkDetailsActivity activity;

	public LinkActionClickListener(NewLinkDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				// linkId and linkType are read when the click happens, so a listener created
				// before the link loaded still sends the loaded values.
				ExploreApi.Companion.getInstance().postLinkContent(activity.linkId,
						activity.linkType, "",
						new LinkActionCallback(activity));
				break;
			default:
				((ActivityNewLinkDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.GONE);
				break;
		}
	}
}
