/*
 * Carries one result of linked entries: data holds LinkesBean items, and pages and total are
 * separate counts that nothing here checks against the size of data.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExploreDetalisLinkesBean {
    public List<LinkesBean> data;
    public int pages;
    public int total;

    public List<LinkesBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LinkesBean> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
