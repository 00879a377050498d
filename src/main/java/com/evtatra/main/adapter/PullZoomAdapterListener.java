/*
 * Pull-zoom callback that the adapter installs on its list each time the footer row binds; it
 * keeps the adapter it was built with.
 */
package com.evtatra.main.adapter;

import com.evtatra.main.widget.PullZoomBaseView;

public final class PullZoomAdapterListener implements PullZoomBaseView.OnPullZoomListener {
    public final MomentFragmentWithFooterAdapter adapter;

    public PullZoomAdapterListener(MomentFragmentWithFooterAdapter adapter) {
        this.adapter = adapter;
    }
}
