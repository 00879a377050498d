/*
 * Handles the reply to cloning a node. Success dismisses the activity's dataSource popup if it is
 * showing, then has contentHelper show a message on the root layout with the returned bean's id.
 * Every failure shows a toast, and one error code also opens the copy guide with the current
 * node's name.
 */
package app.explore.listener;

import app.http.ResultCallbackWithData;
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;

	public final class NodeDetailsCloneCallback
		implements ResultCallbackWithData {

	private final NewNodeDetailsActivity activity;

	public NodeDetailsCloneCallback(NewNodeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void succeed(Object o) {
		// Success closes the data-source popup if open, then shows the node content.
		NodeDetailsBean data = (NodeDetailsBean) o;
		if (activity.dataSource.isShowing()) {
			activity.dataSource.dismiss();
		}
		activity.contentHelper.showMessage(((ActivityNewNodeDetailsBinding) activity
			.getBinding()).rootLayout, data.getId());
	}

	@Override
	public void onFailure(int code, String msg, Object data) {
		NewNodeDetailsActivity.showErrorToast(activity, msg);
		// Code 200057 switches to the guide view, but only while the activity is alive; the toast
		// is shown for every failure.
		if (code == 200057 && !activity.isDestroyed()) {
			if (activity.dataSource.isShowing()) {
				activity.dataSource.dismiss();
			}
			activity.guideHelper
				.showWithCopy(((ActivityNewNodeDetailsBinding) activity
					.getBinding()).rootLayout,
						activity.nodeDetails.getNodeName());
		}
	}
}
