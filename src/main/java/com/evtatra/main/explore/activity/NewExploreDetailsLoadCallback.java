/*
 * Takes the node details loaded for the "more" action and opens HomeExploreMoreActivity for them.
 * A failure is shown as a toast.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.explore.request.NodeDetailsBean;

import app.http.ResultCallback;
import app.log.ToastUtils;

public final class NewExploreDetailsLoadCallback implements ResultCallback {
    public final ExploreMoreHolder holder;

    public NewExploreDetailsLoadCallback(ExploreMoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void succeed(Object data) {
        NodeDetailsBean result = (NodeDetailsBean) data;
        // The node id comes from the new result, but the space name and space id come from the
        // details the activity already holds. The last argument, 1, is the source value passed on.
        HomeExploreMoreActivity.startWithSource(this.holder.activity, result.getId(),
                NewExploreDetailsActivity.getNodeDetails(this.holder.activity).getSpace().getSpaceName(),
                NewExploreDetailsActivity.getNodeDetails(this.holder.activity).getSpace().getId(),
                1);
    }

    @Override
    public final void onFailure(int code, String message) {
        ToastUtils.showToastOnMainThread(holder.activity, message);
    }
}
