/*
 * Fills the link section of the node details screen from a NodeLinkListBean reply. With a positive
 * total it sets the count text, loads the links into linkAdapter, reports visits for their object
 * ids as type 2 and their space ids as type 1, and shows the section. With a null reply or a total
 * of zero or less it shows a count of 0, empties the adapter and hides the section. A failure
 * shows the message as an error toast.
 */
package app.explore.listener;

import android.view.View;

import app.http.ResultListener;
import app.view.ObjectVisitReporter;
import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeLinkListBean;

import java.util.ArrayList;
import java.util.List;

	/**
 * 节点关联
 */
public final class NodeLinkListCallback implements ResultListener {

	private final NewNodeDetailsActivity activity;

	public NodeLinkListCallback(NewNodeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void succeed(Object o) {
		NodeLinkListBean data = (NodeLinkListBean) o;
		// A null reply takes the else branch, the same as a total of zero.
		if (data != null && data.getTotal() > 0) {
			// Totals above 99 show the over99 string instead of the number: 150 shows over99,
			// while 42 shows "42".
			final String size = data.getTotal() > 99 ? activity.getString(R.string.over99)
					: String.valueOf(data.getTotal());
			((ActivityNewNodeDetailsBinding) activity
					.getBinding()).linkCountText
					.setText(activity.getString(R.string.node_detail_count_num, size));
			// Rows can be swiped only when the screen is editable.
			activity.linkAdapter.setSwipeEnabled(activity.editable);
			activity.linkAdapter.setList(data.getData());
			List<String> objectIds = activity.objectIds(data.getData());
			ObjectVisitReporter.reportVisits(objectIds, 2);// 节点
			List<String> spaceIds = activity.spaceIds(data.getData());
			ObjectVisitReporter.reportVisits(spaceIds, 1);// 空间
			((ActivityNewNodeDetailsBinding) activity
					.getBinding()).linkLayout.setVisibility(View.VISIBLE);
		} else {
			((ActivityNewNodeDetailsBinding) activity
					.getBinding()).linkCountText
					.setText(activity.getString(R.string.node_detail_count_num, "0"));
			// An empty list is set so that links shown from an earlier load do not remain.
			activity.linkAdapter.setList(new ArrayList<>());
			((ActivityNewNodeDetailsBinding) activity
					.getBinding()).linkLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void failed(String message) {
		NewNodeDetailsActivity.showErrorToast(activity, message);
	}
}
