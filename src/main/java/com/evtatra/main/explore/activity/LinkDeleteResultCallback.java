/*
 * Applies the server's answer to a link deletion on the list screen. It removes the bean locally,
 * refreshes the adapter and the count label, posts an event, and then either closes the screen or
 * reloads the node.
 */
package com.evtatra.main.explore.activity;

import android.content.Intent;

import com.evtatra.main.R;

import org.greenrobot.eventbus.EventBus;
import app.http.ResultListener;
import app.model.ValueHolder;
import app.home.explore.ExploreApi;
import app.log.ToastUtils;

public final class LinkDeleteResultCallback implements ResultListener {
    public final LinkDeleteConfirmListener confirmListener;

    public LinkDeleteResultCallback(LinkDeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void succeed(Object data) {
        String result = (String) data;
        confirmListener.listener.activity.linkRequest.remove(confirmListener.bean);
        confirmListener.listener.activity.nodesAdapter.notifyDataSetChanged();
        // A null result string shows 0 even if links remain. Otherwise the count is what is left
        // after the removal above; for example, 3 links minus the deleted one shows 2.
        int linkNums = result == null ? 0 : confirmListener.listener.activity.linkRequest.size();
        String sourceStr = confirmListener.listener.activity.getResources().getString(R.string.linke_detail_num, linkNums);
        confirmListener.listener.activity.getBinding().g.setText(sourceStr);
        // Posts ValueHolder(2) on the default EventBus so that other screens subscribed to it can
        // react to the deletion.
        EventBus.getDefault().post(new ValueHolder(2));
        confirmListener.listener.activity.hideLoadingView();
        // With no links left the screen finishes. Otherwise the node is reloaded using the
        // org_node_id extra from the launching intent, so the list matches the server.
        if (confirmListener.listener.activity.linkRequest.size() == 0) {
            confirmListener.listener.activity.finish();
        } else {
            Intent intent = confirmListener.listener.activity.getIntent();
            String nodeId = intent.getStringExtra("org_node_id");
            ((ExploreApi) confirmListener.listener.activity.getPresenter()).loadNodeDetails(nodeId, 0);
            String text = confirmListener.listener.activity.getResources().getString(R.string.moment_fragment_delete_successed);
            ToastUtils.showToastOnMainThread(confirmListener.listener.activity, text);
        }
    }

    @Override
    public final void failed(String message) {
        ToastUtils.showToastOnMainThread(confirmListener.listener.activity, message);
    }
}
