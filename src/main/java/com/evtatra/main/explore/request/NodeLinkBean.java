/*
 * Groups a SpaceBean, a NodeBean and a list of NodeContentBean entries in one object with public
 * fields and plain accessors; it has no parcel support and no logic.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import com.evtatra.main.request.bean.NodeBean;

import java.util.List;

@Keep
public class NodeLinkBean {

    public SpaceBean space;
    public NodeBean node;
    public List<NodeContentBean> link;

    public SpaceBean getSpace() {
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public NodeBean getNode() {
        return node;
    }

    public void setNode(NodeBean node) {
        this.node = node;
    }

    public List<NodeContentBean> getLink() {
        return link;
    }

    public void setLink(List<NodeContentBean> link) {
        this.link = link;
    }


}
