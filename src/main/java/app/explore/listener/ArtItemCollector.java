/*
 * Turns each element handed to accept into an entry of a caller-supplied list, with the fixed mode
 * choosing how. Mode 0 maps a ResourceBean to a new ArtItem, mode 1 appends a NodeItemBean's id,
 * and any other mode appends a RecommendBean's id. The list is only appended to here, so one
 * collector passed to a forEach gathers every element in iteration order.
 */
package app.explore.listener;

import android.text.TextUtils;

import com.evtatra.main.explore.request.ArtItem;
import com.evtatra.main.message.bean.ResourceBean;
import com.evtatra.main.node.bean.NodeItemBean;
import com.evtatra.main.select.bean.RecommendBean;

import java.util.List;
import java.util.function.Consumer;

public final class ArtItemCollector implements Consumer {
    public final int mode;
    public final List target;

    public ArtItemCollector(List list, int i) {
        this.mode = i;
        this.target = list;
    }

    @Override
    public void accept(Object obj) {
        // Any mode other than 0 or 1 takes the RecommendBean branch, so the element type must
        // match the mode or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                List list = this.target;
                ResourceBean resourceBean = (ResourceBean) obj;
                ArtItem artItem = new ArtItem();
                // String.replace strips every occurrence of "individual/", not just a leading one;
                // e.g. "individual/a.png" becomes "a.png".
                artItem.setKey(resourceBean.getStorageKey().replace("individual/", ""));
                artItem.setTimeLength(resourceBean.getTimeLength());
                artItem.setAuditType(resourceBean.getAuditStatus());
                artItem.setResourceSize(resourceBean.getResourceSize());
                artItem.setCover(resourceBean.getCover());
                artItem.setFileName(resourceBean.getResourceName());
                // A null or empty id gives resource id 0; a non-empty id that is not a decimal
                // long makes parseLong throw NumberFormatException.
                artItem.setResourceId(TextUtils.isEmpty(resourceBean.getId()) ? 0L : Long.parseLong(resourceBean.getId()));
                artItem.setType(resourceBean.getResourceType());
                list.add(artItem);
                
                break;
            case 1:
                List list2 = this.target;
                NodeItemBean nodeItemBean = (NodeItemBean) obj;
                list2.add(nodeItemBean.getId());
                
                break;
            default:
                List list3 = this.target;
                RecommendBean recommendBean = (RecommendBean) obj;
                list3.add(recommendBean.getId());
                
                break;
        }
    }
}
