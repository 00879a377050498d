/*
 * Used as a raw Consumer, e.g. in a forEach over clone infos. Each item is cast, its space and
 * node ids and names are copied field by field into a new CloneInfo, and that CloneInfo is
 * appended to target.
 */
package app.explore.listener;

import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.message.bean.CloneInfoBean;

import java.util.List;
import java.util.function.Consumer;

/**
 * Copies each CloneInfoBean of a loaded article's node into a NodeDetailsBean.CloneInfo of the
 * target list; mode is the caller's list number.
 */
public final class CloneInfoCollector implements Consumer {
    public final int mode;
    public final List target;

    public CloneInfoCollector(List list, int i) {
        this.mode = i;
        this.target = list;
    }

    @Override
    public void accept(Object obj) {
        // Any item that is not a CloneInfoBean throws ClassCastException here.
        CloneInfoBean bean = (CloneInfoBean) obj;
        NodeDetailsBean.CloneInfo cloneInfo = new NodeDetailsBean.CloneInfo();
        cloneInfo.spaceId = bean.getSpaceId();
        cloneInfo.spaceName = bean.getSpaceName();
        cloneInfo.nodeId = bean.getNodeId();
        cloneInfo.nodeName = bean.getNodeName();
        target.add(cloneInfo);
    }
}
