/*
 * Passes a resource's checked-state change from the list adapter to
 * NewExploreDetailsActivity.onResourceChecked, with the activity, the new state and the resource
 * model. The class implements both the view holder's page-change interface and the adapter's item
 * callback, so one object can serve both.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;
import com.evtatra.main.explore.adapter.ListBaseAdapter;
import com.evtatra.main.explore.adapter.MyViewHolder;
import com.evtatra.main.explore.request.ResourcesBean;

	/**
 * 资源点击回调
 */
public final class ResourceClickListener
		implements MyViewHolder.PageChangeListener, ListBaseAdapter.ItemCallback {

	public final NewExploreDetailsActivity activity;

	public ResourceClickListener(NewExploreDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChecked(boolean checked, ResourcesBean.Resources model) {
		NewExploreDetailsActivity.onResourceChecked(activity, checked, model);
	}
}
