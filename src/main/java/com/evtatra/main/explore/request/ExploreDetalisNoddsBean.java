/*
 * Has the same shape as ExploreDetalisLinkesBean, but data holds LinkesBean.NodeLink entries
 * directly; pages and total are stored as given and are not derived from the list.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExploreDetalisNoddsBean {
    public List<LinkesBean.NodeLink> data;
    public int pages;
    public int total;

    public List<LinkesBean.NodeLink> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LinkesBean.NodeLink> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
