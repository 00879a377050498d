/*
 * Fills the link details screen from a fetched LinkDetailBean. On success it stores the bean,
 * ownership and space id in the activity, wires the start node, end node and link line when there
 * are two nodes, and updates the existing popup. Owners get the edit controls, while other viewers
 * may get the comment and like bar. It then binds content and tags, tracks the visit and loads
 * resources. Both outcomes hide the loading view, and a failure also shows a toast.
 */
package app.explore.listener;

import android.content.Intent;
import android.view.View;

import com.qiniu.android.utils.StringUtils;
import com.evtatra.main.R;
import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.LinkDetailBean;
import com.evtatra.main.request.bean.NodeBean;

import java.util.List;

import analytics.AnalyticsTracker;
import app.clicks.ListActionClickListener;
import app.clicks.MultiActionClickListener;
import app.http.ResultListener;
import app.listeners.DispatchClickListener;
import app.listeners2.LinkLikeClickListener;
import theme.ThemeManager;

/**
 * Fills the link details screen from the fetched LinkDetailBean.
 */
public final class LinkDetailLoadCallback implements ResultListener {

    public final NewLinkDetailsActivity activity;

    public LinkDetailLoadCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String s) {
        // The loading view is hidden on both failure and success.
        activity.hideLoadingView();
        // The error text goes through the activity's static toast helper, the same one the like
        // callbacks use.
        NewLinkDetailsActivity.showErrorToast(activity, s);
    }

    @Override
    public void succeed(Object o) {
        LinkDetailBean linkDetailBean = (LinkDetailBean) o;
        activity.hideLoadingView();
        // A null bean only hides loading; nothing else is updated.
        if (linkDetailBean != null) {
            // The bean is stored first because later lines in this method read it back through
            // activity.linkDetail. isOwn and spaceId are copied onto the activity so the popup
            // sync and the button setup below can use them.
            activity.linkDetail = linkDetailBean;
            activity.isOwn = activity.linkDetail.isOwn();
            activity.spaceId = activity.linkDetail.getSpaceId();
            List<NodeBean> node = activity.linkDetail.getNode();
            // Node names and click handlers are set only when exactly two nodes are present, the
            // start and the end.
            if (node != null && node.size() == 2) {
                activity.getBinding().startNodeText.setText(node.get(0).getNodeName());
                activity.getBinding().endNodeText.setText(node.get(1).getNodeName());
                // Each node view gets its own listener class with its own action number (4, 3 and
                // 1), and all of them share the same two-entry node list.
                activity.getBinding().startNodeText.setOnClickListener(new ListActionClickListener(activity, node, 4));
                activity.getBinding().endNodeText.setOnClickListener(new MultiActionClickListener(activity, node, 3));
                activity.getBinding().linkLineView.setOnClickListener(new ClickDispatcher(activity, node, 1));
                // deletePopup is updated only when it already exists and the link has two nodes.
                if (activity.getPopup() != null) {
                    // These values are copied after spaceId and isOwn were set above, so the popup
                    // matches the link that was just loaded rather than an earlier one.
                    activity.getPopup().secondaryText = activity.spaceId;
                    activity.getPopup().setCancelMode(activity.isOwn);
                    activity.getPopup().primaryText = activity.getNodeId();
                    activity.getPopup().contentType = activity.linkType;
                }
            }
            // The owner gets the edit controls. Others get the comment bar only under the
            // conditions below.
            if (activity.isOwn) {
                // Every edit control gets a listener built with action number 1, and
                // describeButton is also made visible here.
                ThemeManager.getInstance().setDrawable(activity.getBinding().addIcon, R.drawable.icon_add_btn_light);
                activity.getBinding().describeButton.setVisibility(View.VISIBLE);
                activity.getBinding().describeButton.setOnClickListener(new LinkDescribeClickListener(activity, 1));
                activity.getBinding().tagButton.setOnClickListener(new LinkTagClickListener(activity, 1));
                activity.getBinding().selectButton.setOnClickListener(new LinkSelectClickListener(activity, 1));
                activity.getBinding().actionButton.setOnClickListener(new LinkActionClickListener(activity, 1));
            } else {
                LinkDetailBean linkDetailBean2 = activity.linkDetail;
                Intent intent = activity.getIntent();
                // The bottom bar appears when the space type extra is 1 or when a comment id is
                // given to locate.
                boolean isFxPkg = 1 == intent.getIntExtra("INTENT_EXTRA_SPACE_TYPE", 0);
                // A missing INTENT_EXTRA_SPACE_TYPE falls back to 0. For example, a link opened
                // with no such extra and no comment id keeps the bar hidden and requests no
                // comments or likes.
                if (isFxPkg || !StringUtils.isNullOrEmpty(activity.getCommentId())) {
                    activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
                    // Comment and like data are requested only for viewers who are shown the bar.
                    activity.requestCommentAndLike(linkDetailBean2);
                    activity.getBinding().commentButton.setOnClickListener(new DispatchClickListener(activity, linkDetailBean2, 2));
                    activity.getBinding().likeButton.setOnClickListener(new LinkLikeClickListener(activity, linkDetailBean2, 2));
                    // When a locateCommentId is set, the comment dialog opens directly at that
                    // comment.
                    if (null != activity.getCommentId() && !activity.getCommentId().isEmpty()) {
                        // The dialog gets the link id, the link type, the comment id to jump to
                        // and the activity's resource uploader, and it is shown under a fixed tag
                        // on the support fragment manager.
                        new CommentBottomDialog(activity, linkDetailBean2.getId(), linkDetailBean2.getLinkType(), activity.getCommentId(), activity.getResourceUploader()).show(activity.getSupportFragmentManager(), "locateCommentFromMessage_for_link");
                    }
                }
            }
            // Content and tags are bound for every loaded link, owner or not, after the buttons
            // are set up.
            activity.bindLinkContent();
            activity.bindTags(activity.linkDetail.getLabel());
            if (activity.linkDetail != null) {
                // A visit is tracked with type 4, using 1 for the owner and 2 otherwise.
                AnalyticsTracker.getInstance().trackVisit(activity.linkDetail.getId(), 4, activity.linkDetail.isOwn() ? 1 : 2);
            }
            // Resources are loaded last, once the bean and space id are in place on the activity.
            activity.loadResources();
        }
    }
}
