package com.evtatra.main.explore.activity;

import com.evtatra.main.explore.request.NodeDetailsBean;

import app.http.ResultCallback;

/**
 * Opens the explore-more screen for the loaded node. The loading view is hidden on both success
 * and failure.
 */
public final class NewNodeDetailsLoadCallback implements ResultCallback<NodeDetailsBean>{
    public final NodeMoreHolder holder;

    public NewNodeDetailsLoadCallback(NodeMoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(int code, String message) {
        holder.activity.hideLoadingView();
        NewNodeDetailsActivity.showErrorToast(holder.activity, message);
    }

    @Override
    public final void succeed(NodeDetailsBean result) {
        holder.activity.hideLoadingView();
        // The space name comes from the holder's details, while the space id comes from the node
        // the details carry.
        HomeExploreMoreActivity.startWithSource(holder.context, result.getId(),
                holder.details.getSpace().getSpaceName(),
                holder.details.getSpaceId(),
                1);
    }
}
