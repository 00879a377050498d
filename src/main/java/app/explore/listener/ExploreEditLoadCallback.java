/*
 * Fills the explore edit screen from a loaded article detail. It copies the reference, id and
 * content into a new NodeData and takes the clone state and names from the first two node entries.
 * It then collects clone infos and resource items and shows the clone panel when clone info
 * exists. Finally it renders and loads the node data and queues a follow-up task. On failure it
 * hides the loading view and shows the message as a toast.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.ArtItem;
import com.evtatra.main.explore.request.NodeData;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.message.bean.NodeArticleDetailBean;

import java.util.ArrayList;

import app.http.ResultListener;
import app.log.ToastUtils;

public final class ExploreEditLoadCallback implements ResultListener<NodeArticleDetailBean> {
    public final ExploreEditActivity activity;

    public ExploreEditLoadCallback(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(NodeArticleDetailBean o) {
        final NodeArticleDetailBean bean = (NodeArticleDetailBean) o;
        activity.hideLoadingView();
        activity.setDetailBean(bean);
        NodeData nodeDetail = new NodeData();
        nodeDetail.setRefType(bean.getRefType());
        nodeDetail.setRefId(bean.getRefId());
        nodeDetail.setId(bean.getId());
        nodeDetail.setArticleContent(bean.getArticleContent());

        // Only the first node entry supplies the clone flag, the node name and the clone infos.
        // The second entry, when present and non-null, supplies the SuName.
        if (bean.getNode() != null && bean.getNode().size() > 0) {
            // The boolean clone flag is stored as an int: true becomes 1 and false becomes 0.
            nodeDetail.setIsCloned(bean.getNode().get(0).getClone() ? 1 : 0);
            nodeDetail.setNodeName(bean.getNode().get(0).getNodeName());
            if (bean.getNode().size() > 1 && bean.getNode().get(1) != null) {
                nodeDetail.setSuName(bean.getNode().get(1).getNodeName());
            }
            Iterable cloneInfos = bean.getNode().get(0).getCloneInfo();
            if (cloneInfos != null) {
                ArrayList<NodeDetailsBean.CloneInfo> cloneInfoList = new ArrayList<>();
                cloneInfos.forEach(new CloneInfoCollector(cloneInfoList, 0));
                nodeDetail.setCloneInfo(cloneInfoList);
            }
        }
        Iterable videoList = bean.getResources();
        ArrayList<ArtItem> videoItems = new ArrayList<>();
        // When resources are null, the activity's art items are left as they were rather than
        // replaced with an empty list.
        if (videoList != null) {
            videoList.forEach(new ArtItemCollector(videoItems, 0));
            activity.getNodeData().setArtItems(videoItems);
        }
        activity.getNodeData().setNodeData(nodeDetail);
        if (bean.getCloneInfo() != null && !bean.getCloneInfo().isEmpty()) {
            activity.getBinding().cloneInfoLayout.setVisibility(View.VISIBLE);

            if (activity.getCommentPresenter() != null) {
                activity.getCommentPresenter().bindCloneInfos(bean.getCloneInfo());
                // For the user's own explore, the report layout in the comment presenter's binding
                // is hidden.
                if (activity.isMyExplore() && activity.getCommentPresenter().binding != null) {
                    activity.getCommentPresenter().binding.reportLayout.setVisibility(View.GONE);
                }
            }
        }
        activity.showNodeInfo();

        activity.loadNodeData();
        activity.setPendingSave(false);
        // The ExploreEditRunnable with action 1 goes into the content layout's message queue. It
        // runs later on the UI thread, after this callback has cleared the pending-save flag and
        // returned.
        activity.getBinding().contentLayout.post(new ExploreEditRunnable(activity, 1));
    }

    @Override
    public void failed(String msg) {
        activity.hideLoadingView();
        ToastUtils.showToastOnMainThread(activity, msg);
    }
}
