/*
 * Handles the outcome of a request made from the node details screen. On failure, the error
 * message is shown as a toast. On success, the name-input popup is cleared and closed, and then a
 * message is shown over the root view using the returned node's id.
 */
package app.explore.listener;

import app.http.ResultCallbackWithData;
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;

public final class NodeDetailsRequestCallback implements ResultCallbackWithData {
	public final NewNodeDetailsActivity activity;

	public NodeDetailsRequestCallback(NewNodeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int i, String str, Object obj) {
		NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) obj;
		NewNodeDetailsActivity.showErrorToast(activity, str);
	}

	@Override
	public void succeed(Object obj) {
		NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) obj;
		// guideHelper and contentHelper are created by NodeDetailsResultListener when node details
		// load, so this path relies on that load having succeeded.
		activity.guideHelper.binding.nameInput.setText("");
		activity.guideHelper.dismiss();
		NewNodeDetailsActivity newNodeDetailsActivity = activity;
		newNodeDetailsActivity.contentHelper.showMessage(((ActivityNewNodeDetailsBinding) newNodeDetailsActivity.getBinding()).rootView, nodeDetailsBean.getId());
	}
}
