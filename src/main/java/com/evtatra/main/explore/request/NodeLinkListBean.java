/*
 * Wraps a list of NodeLinkBean with two int counters, total and pages, in public fields with plain
 * accessors. Nothing here ties either counter to the size of data.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeLinkListBean {

    public int total;
    public int pages;
    public List<NodeLinkBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<NodeLinkBean> getData() {
        return data;
    }

    public void setData(List<NodeLinkBean> data) {
        this.data = data;
    }


}
