/*
 * Click handler for the node details screen: mode 0 shows the activity's dataSource popup anchored
 * to the root layout for the current node and space ids, and any other mode shows the menu layout.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

	public final class NodeDetailsPopupClickListener
			implements View.OnClickListener {

	private final int mode;
	private final NewNodeDetailsActivity activity;

	public NodeDetailsPopupClickListener(NewNodeDetailsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0:
				// Nothing happens when dataSource is null or already showing, so repeated taps do
				// not show it again.
				if (activity.dataSource != null && !activity.dataSource.isShowing()) {
					activity.dataSource.showAt(((ActivityNewNodeDetailsBinding) activity
							.getBinding()).rootLayout,
							activity.nodeId, activity.spaceId);
				}
				break;
			default:
				((ActivityNewNodeDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.VISIBLE);
				break;
		}
	}
}
