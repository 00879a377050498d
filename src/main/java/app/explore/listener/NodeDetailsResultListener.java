/*
 * Handles the node details load and the outer newbie guide. On success it stores the returned bean
 * on the activity and derives ownership, space id and privacy from it. It builds three tabs and
 * the pager adapter, then shows either owner controls or, for visitors, the link and clone
 * buttons, comments and likes for space type 1, and the space name. It then starts dependent loads
 * (music, tags, articles, link list), records a visit, and creates the popups that the activity's
 * other handlers use. On failure it hides loading, shows the message, and closes the page for four
 * error codes. As a guide listener, it marks the outer guide as shown and, once the guide is
 * removed, starts the inner guide if that has not been seen.
 */
package app.explore.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.ui3.UserInfo;
import analytics.AnalyticsTracker;
import app.explore.node.ExploreApi;
import app.explore.popup.AddFriendsPopup;
import app.explore.popup.CloneSucceedPopup;
import app.explore.popup.NodeMorePopup;
import app.explore.popup.ExportNameInputPopup;
import app.http.ResultCallbackWithData;
import app.log.DisplayUtils;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import app.util3.KvStore;

import com.google.android.material.tabs.TabLayout;
import com.evtatra.main.R;
import com.evtatra.main.base.BaseMVPActivity;
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.GalleryActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsTabListener;
import com.evtatra.main.explore.adapter.NodeViewPagerAdapter;
import com.evtatra.main.explore.request.NodeDetailsBean;

import java.util.Objects;

public final class NodeDetailsResultListener implements OnGuideChangedListener, ResultCallbackWithData {
	public final NewNodeDetailsActivity activity;

	public NodeDetailsResultListener(NewNodeDetailsActivity newNodeDetailsActivity) {
		activity = newNodeDetailsActivity;
	}

	@Override
	public void onFailure(int i, String str, Object obj) {
		NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) obj;
		activity.hideLoadingView();
		NewNodeDetailsActivity.showErrorToast(activity, str);
		// Close the page for these error codes
		if (i == 2000 || i == 142001 || i == 220009 || i == 230001) {
			activity.finish();
		}
	}

	@Override
	public void onShowed(Controller controller) {
		// The flag is set when the guide appears, not when it closes, so a user who leaves
		// mid-guide is not shown it again.
		KvStore.put("NEWBIE_GUIDE_KV_OUTER", Boolean.valueOf(true));
	}

	@Override
	public void onRemoved(Controller controller) {
		// Boolean.FALSE.equals holds only for a stored false, so any other result from the store,
		// including null, skips the inner guide.
		if (Boolean.FALSE.equals(KvStore.getBoolean("NEWBIE_GUIDE_KV_INNER"))) {
			NewNodeDetailsActivity newNodeDetailsActivity = activity;
			newNodeDetailsActivity.initNewbieGuideForInner();
		}
	}

	@Override
	public void succeed(Object obj) {
		NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) obj;
		activity.hideLoadingView();

		// A null bean leaves the screen as it was, apart from the hidden loading view.
		if (nodeDetailsBean != null) {
			activity.nodeDetails = nodeDetailsBean;
			// The bean is tagged with the id the activity requested, and the pager adapter below
			// receives this bean.
			activity.nodeDetails.setNodeId(activity.nodeId);
			activity.spaceId = activity.nodeDetails.getSpaceId();
			// editable mirrors isOwn and selects the owner or visitor layout further down.
			activity.editable = activity.nodeDetails.isOwn();
			activity.privacyStatus = activity.nodeDetails.getPrivacyType();
			activity.refreshNodeName();
			NewNodeDetailsActivity newNodeDetailsActivity = activity;
			Objects.requireNonNull(newNodeDetailsActivity);
			// Theme 0 selects one pair of tab and indicator colours; any other value selects the
			// alternative pair.
			int theme = KvStore.getInt("KEY_THEME");
			newNodeDetailsActivity.tabLayout = ((ActivityNewNodeDetailsBinding) newNodeDetailsActivity.getBinding()).tabLayout;
			newNodeDetailsActivity.viewPager = ((ActivityNewNodeDetailsBinding) newNodeDetailsActivity.getBinding()).viewPager;
			int selectedColor = newNodeDetailsActivity.getColor(theme == 0 ? R.color.color_C4C4C4_node : R.color.color_333333);
			int normalColor = newNodeDetailsActivity.getColor(R.color.color_666666);
			// Tabs are added only to an empty layout, so a repeated success does not duplicate
			// them; the first tab starts in the selected colour and the other two in the normal
			// colour.
			if (newNodeDetailsActivity.tabLayout.getTabCount() == 0) {
				newNodeDetailsActivity.tabLayout.addTab(newNodeDetailsActivity.tabLayout.newTab().setCustomView(newNodeDetailsActivity.createTabView(newNodeDetailsActivity.getString(R.string.tab_shape), selectedColor)));
				newNodeDetailsActivity.tabLayout.addTab(newNodeDetailsActivity.tabLayout.newTab().setCustomView(newNodeDetailsActivity.createTabView(newNodeDetailsActivity.getString(R.string.tab_relation), normalColor)));
				newNodeDetailsActivity.tabLayout.addTab(newNodeDetailsActivity.tabLayout.newTab().setCustomView(newNodeDetailsActivity.createTabView(newNodeDetailsActivity.getString(R.string.tab_multi_media), normalColor)));
				newNodeDetailsActivity.tabLayout.addOnTabSelectedListener(new NewNodeDetailsTabListener(newNodeDetailsActivity, newNodeDetailsActivity.viewPager, selectedColor, normalColor));
			}
			newNodeDetailsActivity.tabLayout.setSelectedTabIndicatorColor(newNodeDetailsActivity.getColor(theme == 0 ? R.color.color_181818_node : R.color.color_E7E9EF));
			// On a repeat success the existing adapter is only refreshed, and the tabs and tab
			// listener above are added only once.
			if (newNodeDetailsActivity.viewPagerAdapter == null) {
				newNodeDetailsActivity.viewPagerAdapter = new NodeViewPagerAdapter(newNodeDetailsActivity.getSupportFragmentManager(), newNodeDetailsActivity.tabLayout.getTabCount(), newNodeDetailsActivity.nodeId, newNodeDetailsActivity.nodeDetails);
				newNodeDetailsActivity.viewPager.setAdapter(newNodeDetailsActivity.viewPagerAdapter);
			} else {
				newNodeDetailsActivity.viewPagerAdapter.notifyDataSetChanged();
			}

			newNodeDetailsActivity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(newNodeDetailsActivity.tabLayout));
			// With three tabs the limit is 2, so both other pages stay alive beside the current
			// one.
			newNodeDetailsActivity.viewPager.setOffscreenPageLimit(newNodeDetailsActivity.tabLayout.getTabCount() - 1);
			// Owners get the inner guide and the owner action bar; the visitor branch below does
			// not show that bar.
			if (activity.editable) {
				activity.initNewbieGuideForInner();
				((ActivityNewNodeDetailsBinding) activity.getBinding()).ownerActionLayout.setVisibility(View.VISIBLE);
			} else {
				// Comments and likes are shown only for space type 1.
				if (activity.nodeDetails.getSpace() != null && activity.nodeDetails.getSpace().getSpaceType() == 1) {
					activity.requestCommentAndLike();
					((ActivityNewNodeDetailsBinding) activity.getBinding()).commentView.setOnClickListener(new NodeCommentClickListener(activity, 1));
					((ActivityNewNodeDetailsBinding) activity.getBinding()).likeView.setOnClickListener(new NodeDetailsClickListener(activity, 2));
					// A non-empty commentId opens the comment sheet located on that comment as
					// soon as the details load.
					if (!TextUtils.isEmpty(activity.commentId)) {
						new CommentBottomDialog(activity, activity.nodeDetails.getId(), 2, activity.commentId, new NodeCommentCallback(activity)).show(activity.getSupportFragmentManager(), "DIALOG_TAG_LOCATE");
					}
					((ActivityNewNodeDetailsBinding) activity.getBinding()).commentLikeLayout.setVisibility(View.VISIBLE);
				}

				// The outer guide runs for visitors until its flag is stored as true, and this
				// listener writes that flag when the guide shows.
				if (!Boolean.TRUE.equals(KvStore.getBoolean("NEWBIE_GUIDE_KV_OUTER"))) {
					NewNodeDetailsActivity newNodeDetailsActivity2 = activity;
					Builder guideBuilder = new Builder(newNodeDetailsActivity2);
					guideBuilder.setLabel("NEWBIE_GUIDE_LABEL_OUTER");
					// A fresh instance of this listener is attached to the guide, so onShowed and
					// onRemoved act on the same activity.
					guideBuilder.setOnGuideChangedListener(new NodeDetailsResultListener(newNodeDetailsActivity2));
					GuidePage clonePage = new GuidePage();
					// The page closes through the btn_ok view listed in clickToDismissIds rather
					// than by a tap anywhere.
					clonePage.everywhereCancelable = false;

					clonePage.backgroundColor = newNodeDetailsActivity2.getResources().getColor(R.color.color_E5000000, null);
					int layout_guide_detail_clone = R.layout.layout_guide_detail_clone;
					int[] cloneDismissIds = new int[1];
					int btn_ok = R.id.btn_ok;
					cloneDismissIds[0] = btn_ok;
					clonePage.layoutResId = layout_guide_detail_clone;
					clonePage.clickToDismissIds = cloneDismissIds;
					guideBuilder.addGuidePage(clonePage);
					GuidePage linkPage = new GuidePage();
					linkPage.everywhereCancelable = false;
					linkPage.backgroundColor = newNodeDetailsActivity2.getResources().getColor(R.color.color_E5000000, null);
					linkPage.layoutResId = R.layout.layout_guide_detail_link;
					linkPage.clickToDismissIds = new int[]{btn_ok};
					guideBuilder.addGuidePage(linkPage);
					// The two pages show in the order they were added: clone first, then link.
					guideBuilder.show();
				}
				((ActivityNewNodeDetailsBinding) activity.getBinding()).linkCloneLayout.setVisibility(View.VISIBLE);
				// The space name row appears only when the space has a non-empty name, and tapping
				// the name goes to NodeEditClickListener with id 0.
				NodeDetailsBean.Space space = activity.nodeDetails.getSpace();
				if (space != null && !TextUtils.isEmpty(space.getSpaceName())) {
					((ActivityNewNodeDetailsBinding) activity.getBinding()).spaceLayout.setVisibility(View.VISIBLE);
					((ActivityNewNodeDetailsBinding) activity.getBinding()).spaceNameText.setText(space.getSpaceName());
					((ActivityNewNodeDetailsBinding) activity.getBinding()).spaceNameText.setOnClickListener(new NodeEditClickListener(activity, 0));
				}
			}
			// Visitors outside space type 1 get no comment and like bar, so the link and clone row
			// is set to MATCH_PARENT (-1). Each button gets a larger background, 100 by 46 dp,
			// weight 1, with 30 dp between them.
			if (!activity.editable && (activity.nodeDetails.getSpace() == null || activity.nodeDetails.getSpace().getSpaceType() != 1)) {
				((ActivityNewNodeDetailsBinding) activity.getBinding()).linkCloneLayout.getLayoutParams().width = -1;
				((ActivityNewNodeDetailsBinding) activity.getBinding()).linkButton.setBackgroundResource(R.drawable.shape_link_button_bg_big);
				((ActivityNewNodeDetailsBinding) activity.getBinding()).cloneButton.setBackgroundResource(R.drawable.shape_clone_button_bg_big);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ActivityNewNodeDetailsBinding) activity.getBinding()).linkButton.getLayoutParams();
				layoutParams.width = DisplayUtils.dpToPxInt(activity, 100);
				layoutParams.height = DisplayUtils.dpToPxInt(activity, 46);
				layoutParams.weight = 1.0f;
				LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((ActivityNewNodeDetailsBinding) activity.getBinding()).cloneButton.getLayoutParams();
				layoutParams2.width = DisplayUtils.dpToPxInt(activity, 100);
				layoutParams2.height = DisplayUtils.dpToPxInt(activity, 46);
				layoutParams2.weight = 1.0f;
				layoutParams2.leftMargin = DisplayUtils.dpToPxInt(activity, 30);
			}
			// The clone source view appears only when the node is a clone and its clone info holds
			// exactly two entries.
			if (activity.nodeDetails.isCloned() && activity.nodeDetails.getCloneInfo() != null && activity.nodeDetails.getCloneInfo().size() == 2) {
				((ActivityNewNodeDetailsBinding) activity.getBinding()).cloneSourceView.setVisibility(View.VISIBLE);
				((ActivityNewNodeDetailsBinding) activity.getBinding()).cloneSourceView.setOnClickListener(new NodeDetailsPopupClickListener(activity, 0));
			}
			activity.updateMusicView();
			activity.bindTagList(activity.nodeDetails.getLabel());
			activity.loadArticles();
			NewNodeDetailsActivity newNodeDetailsActivity3 = activity;
			Objects.requireNonNull(newNodeDetailsActivity3);
			ExploreApi.Companion.getInstance().fetchNodeLinkList(newNodeDetailsActivity3.nodeId, 0, new NodeLinkListCallback(newNodeDetailsActivity3));
			NewNodeDetailsActivity newNodeDetailsActivity4 = activity;
			Objects.requireNonNull(newNodeDetailsActivity4);
			// The last argument records 2 for an owner and 1 for a visitor.
			AnalyticsTracker.getInstance().trackVisit(newNodeDetailsActivity4.nodeId, 2, newNodeDetailsActivity4.editable ? 2 : 1);
			NewNodeDetailsActivity newNodeDetailsActivity5 = activity;
			Objects.requireNonNull(newNodeDetailsActivity5);
			// These popups are rebuilt on every success; NodeDetailsRequestCallback later reads
			// guideHelper and contentHelper from here.
			newNodeDetailsActivity5.contentHelper = new CloneSucceedPopup(newNodeDetailsActivity5);
			newNodeDetailsActivity5.nodeHelper = new AddFriendsPopup(newNodeDetailsActivity5);
			newNodeDetailsActivity5.guideHelper = new ExportNameInputPopup(newNodeDetailsActivity5);
			newNodeDetailsActivity5.guideHelper.setListener(new NodeCommentCallback(newNodeDetailsActivity5));
			// The more-popup receives the inverse of editable, the privacy type as text, and the
			// node's clone info.
			newNodeDetailsActivity5.dataSource = new NodeMorePopup(!newNodeDetailsActivity5.editable, String.valueOf(newNodeDetailsActivity5.nodeDetails.getPrivacyType()), newNodeDetailsActivity5.nodeId, newNodeDetailsActivity5);
			newNodeDetailsActivity5.dataSource.bindCloneInfos(newNodeDetailsActivity5.nodeDetails.getCloneInfo());
			newNodeDetailsActivity5.dataSource.listener = (operate, type, nodeid) -> {
				// Every choice closes the popup first; types other than 4 do nothing further here.
				newNodeDetailsActivity5.dataSource.dismiss();
				// The owner's custom-shape row (type 4) opens the shape warehouse for this node.
				if (type == 4) {
					newNodeDetailsActivity5.startActivity(new Intent(newNodeDetailsActivity5, GalleryActivity.class).putExtra("id", newNodeDetailsActivity5.nodeId));
				}
			};
			BaseMVPActivity baseMVPActivity = activity;
			Objects.requireNonNull(baseMVPActivity);
			// The space action view shows for space type 1, or for type 2 when the space's user id
			// matches the logged-in user; a missing space or any other case hides it. For example,
			// a type 2 space owned by another user hides it.
			if (nodeDetailsBean.getSpace() == null) {
				((ActivityNewNodeDetailsBinding) baseMVPActivity.getBinding()).spaceActionView.setVisibility(View.GONE);
			} else {
				int spaceType = nodeDetailsBean.getSpace().getSpaceType();
				String userId = nodeDetailsBean.getSpace().getUserId();
				if (spaceType != 1 && (spaceType != 2 || !userId.equals(UserInfo.getInstance().getUserId()))) {
					((ActivityNewNodeDetailsBinding) baseMVPActivity.getBinding()).spaceActionView.setVisibility(View.GONE);
				} else {
					((ActivityNewNodeDetailsBinding) baseMVPActivity.getBinding()).spaceActionView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
