/*
 * Handles the reply to a node details request made from the link details screen. Both outcomes
 * hide the loading view first. On success it opens NewNodeDetailsActivity for the id of the first
 * node in the list given at construction; on failure it shows the message as an error toast.
 */
package app.explore.listener;

import android.view.View;

import app.http.ResultCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.request.bean.NodeBean;
import com.evtatra.main.explore.request.NodeDetailsBean;

import java.util.List;

	public final class LinkNodeCallback implements ResultCallback {
	private final NewLinkDetailsActivity activity;
	private final View view;
	private final List nodes;

	public LinkNodeCallback(NewLinkDetailsActivity activity, View view, List nodes) {
		this.activity = activity;
		this.view = view;
		this.nodes = nodes;
	}

	@Override
	public void succeed(Object o) {
		NodeDetailsBean data = (NodeDetailsBean) o;
		activity.hideLoadingView();
		// The list must hold at least one NodeBean, or get(0) throws; the launch uses the clicked
		// view's context.
		NewNodeDetailsActivity.launch(view.getContext(),
				((NodeBean) nodes.get(0)).getId());
	}

	@Override
	public void onFailure(int code, String message) {
		activity.hideLoadingView();
		NewLinkDetailsActivity.showErrorToast(activity, message);
	}
}
