/*
 * After an upload from the node details screen succeeds, clears the activity's selected paths and
 * selection list, then posts a FixedValueHolder holding 2 on the default EventBus. On failure it
 * shows the message as an error toast.
 */
package app.explore.listener;

import org.greenrobot.eventbus.EventBus;
import app.http.ResultListener;
import app.model.FixedValueHolder;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.UploadResourcesList;

	public final class NodeUploadCallback implements ResultListener<UploadResourcesList> {

	private final NewNodeDetailsActivity activity;

	public NodeUploadCallback(NewNodeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void succeed(UploadResourcesList o) {
		UploadResourcesList data = (UploadResourcesList) o;
		// Both selections are cleared before the event is posted, so subscribers that react to it
		// see empty selections.
		activity.selectedPaths.clear();
		activity.selectionList.clear();
		EventBus.getDefault().post(new FixedValueHolder(2));
	}

	@Override
	public void failed(String message) {
		NewNodeDetailsActivity.showErrorToast(activity, message);
	}
}
