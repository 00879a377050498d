/*
 * Holds one page of node content items with total and pages counters; the fields are public and
 * also reached through plain getters and setters, so both paths read the same values.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeArticleListBean {
    public int total;
    public int pages;
    public List<NodeContentBean> data;

    public List<NodeContentBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<NodeContentBean> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
