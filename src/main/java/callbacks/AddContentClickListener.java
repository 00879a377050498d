/*
 * Builds a NodeData for a new article attached to the link a LinksDetailContentHolder shows, then
 * starts ExploreEditActivity with it under EXTRA_NODE_DATA. The link and the lateral flag are read
 * at click time, so they reflect the holder's current binding.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.adapter.holder.LinksDetailContentHolder;
import com.evtatra.main.explore.request.LinkDetailBean;
import com.evtatra.main.explore.request.NodeData;

/**
 * Opens the editor for a new article on the holder's link.
 */
public final class AddContentClickListener implements View.OnClickListener {
    public final LinksDetailContentHolder holder;

    public AddContentClickListener(LinksDetailContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LinkDetailBean link = holder.linkDetail;
        // The article hangs on the link: its id and type are the reference, and it is reported as
        // the holder's nodes adapter reports the link's other articles.
        NodeData data = new NodeData();
        // The link's id and type are copied as the article's reference.
        data.setRefId(link.getId());
        data.setRefType(link.getLinkType());
        // Link types 3 and 31 give reported type 3, and every other type gives 2. For example, a
        // type 31 link reports 3 and a type 1 link reports 2.
        data.reported_type = (link.getLinkType() == 3 || link.getLinkType() == 31) ? 3 : 2;
        data.isMyExplore = holder.lateral;
        data.spaceId = link.getSpaceId();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_NODE_DATA", data);
        intent.setClass(v.getContext(), ExploreEditActivity.class);
        v.getContext().startActivity(intent);
    }
}
