/*
 * Links a refresh layout's pull-to-refresh and load-more events to an ExploreMoreDataView, turning
 * load-more on or off depending on whether its home data reports a next page.
 */
package com.evtatra.main.explore

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RefreshLoadMoreListener(val view: ExploreMoreDataView) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshlayout: RefreshLayout) {

        var homeListData = view.homeData
        if (homeListData == null) {
            // Without home data, nothing is reported to refreshListener.
            return
        }
        if (homeListData.getNext()) {
            view!!.binding.refreshLayout.setEnableLoadMore(true)
        } else {
            view!!.binding.refreshLayout.setEnableLoadMore(false)
            // With no next page, a bottom padding of 70 dp, rounded to pixels, is added.
            view!!.binding.refreshLayout.setPadding(0, 0, 0, (70 * view!!.getContext().getResources().getDisplayMetrics().density + 0.5f).toInt())
        }
        view!!.refreshListener?.onLoadMoreState(view.homeData!!.getNext())
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        view!!.refreshListener?.onRefresh()
    }
}
