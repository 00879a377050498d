/*
 * When the user confirms deleting a link, the delete-status request is sent, and its result goes
 * to LinkDeleteResultCallback, which reaches back through this object to the list activity and the
 * bean.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.explore.request.NodeContentBean;

import app.explore.node.ExploreApi;
import dialog.DialogActionListener;

public final class LinkDeleteConfirmListener implements DialogActionListener {
    public final LinksListDeleteListener listener;
    public final NodeContentBean bean;

    public LinkDeleteConfirmListener(LinksListDeleteListener listener, NodeContentBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        ExploreApi api = ExploreApi.Companion.getInstance();
        String linkId = bean.getId();
        // The activity's linkType string picks the request type: "3" maps to 1 and any other
        // value, such as "5", maps to 2. linkType must be non-null, because equals is called on
        // it.
        int linkType = listener.activity.linkType.equals("3") ? 1 : 2;
        api.fetchLinkStatus(linkId, linkType, new LinkDeleteResultCallback(this));
    }
}
