/*
 * Holds final references to the views of the activity_new_node_details layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind on a root they already have. bind resolves 51 ids in a
 * fixed order under the root and passes the results, with the root, to the constructor. The first
 * id that resolves to nothing stops the work with a NullPointerException naming that id. Every
 * field is set once in the constructor, so a binding always reflects the view tree it was built
 * from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewNodeDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting rootView itself rather than by an id lookup,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.appbarLayout, which is a different id from R.id.app_bar_layout below, so bind
   * needs two AppBarLayout views, one under each id, or it fails.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Bound from R.id.app_bar_layout, looked up right after appbarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * ivBack, ivShare and ivMore come from iv_back, iv_share and iv_more; ivBack2, ivShare2 and
   * ivMore2 are separate views under their own ids, not aliases of these.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it; the same holds
   * for the other View-typed fields such as tagTipView, commentView and linkButton.
   */
  @NonNull
  public final View moreButton;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTagCountNum;

  /**
   * tflTagList and flowLayout share the type ToyFlowLayout2 but come from different ids,
   * tfl_tag_list and flow_layout.
   */
  @NonNull
  public final ToyFlowLayout2 tflTagList;

  @NonNull
  public final ToyFlowLayout2 flowLayout;

  @NonNull
  public final View tagTipView;

  @NonNull
  public final TextView tvAddTag;

  /**
   * Declared as an ImageView under the id tv_add; if the layout held another widget type under
   * that id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlClone;

  @NonNull
  public final TextView tvUploadMedia;

  @NonNull
  public final TextView tvAddArticle;

  @NonNull
  public final TextView tvAddLink;

  @NonNull
  public final TextView tvArticleCountNum;

  /**
   * rvNodeArticle and rvNodeLinkBase come from rv_node_article and rv_node_link_base; nothing in
   * this class sets an adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvNodeArticle;

  @NonNull
  public final RecyclerView rvNodeLinkBase;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkCountText;

  /**
   * tabLayout and viewPager are looked up independently; nothing here connects the tabs to the
   * pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout ownerActionLayout;

  @NonNull
  public final ConstraintLayout commentLikeLayout;

  @NonNull
  public final View commentView;

  @NonNull
  public final View likeView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Bound from lav_like; the binding only keeps the reference and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final LinearLayout linkCloneLayout;

  @NonNull
  public final View linkButton;

  @NonNull
  public final View cloneButton;

  @NonNull
  public final View cloneSourceView;

  @NonNull
  public final ConstraintLayout spaceLayout;

  @NonNull
  public final TextView spaceNameText;

  @NonNull
  public final View spaceActionView;

  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * Last id that bind checks; if every earlier lookup succeeds and this one fails, the exception
   * names node_details_view.
   */
  @NonNull
  public final View nodeDetailsView;

  /**
   * Stores each argument in the field of the same name without any check; only bind makes sure
   * every view exists, so a direct caller must supply all 53 views itself.
   */
  public ActivityNewNodeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appbarLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivMore,
      @NonNull View moreButton, @NonNull TextView tvNodeName, @NonNull TextView tvTitle,
      @NonNull TextView tvTagCountNum, @NonNull ToyFlowLayout2 tflTagList,
      @NonNull ToyFlowLayout2 flowLayout, @NonNull View tagTipView, @NonNull TextView tvAddTag,
      @NonNull ImageView tvAdd, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlLink,
      @NonNull RelativeLayout rlClone, @NonNull TextView tvUploadMedia,
      @NonNull TextView tvAddArticle, @NonNull TextView tvAddLink,
      @NonNull TextView tvArticleCountNum, @NonNull RecyclerView rvNodeArticle,
      @NonNull RecyclerView rvNodeLinkBase, @NonNull ConstraintLayout linkLayout,
      @NonNull TextView linkCountText, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull NestedScrollView contentScrollView, @NonNull ConstraintLayout titleBar,
      @NonNull TextView titleText, @NonNull ImageView ivBack2, @NonNull ImageView ivShare2,
      @NonNull ImageView ivMore2, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout ownerActionLayout, @NonNull ConstraintLayout commentLikeLayout,
      @NonNull View commentView, @NonNull View likeView, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull LottieAnimationView lavLike, @NonNull LinearLayout linkCloneLayout,
      @NonNull View linkButton, @NonNull View cloneButton, @NonNull View cloneSourceView,
      @NonNull ConstraintLayout spaceLayout, @NonNull TextView spaceNameText,
      @NonNull View spaceActionView, @NonNull ConstraintLayout menuLayout,
      @NonNull View nodeDetailsView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.appbarLayout = appbarLayout;
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.moreButton = moreButton;
    this.tvNodeName = tvNodeName;
    this.tvTitle = tvTitle;
    this.tvTagCountNum = tvTagCountNum;
    this.tflTagList = tflTagList;
    this.flowLayout = flowLayout;
    this.tagTipView = tagTipView;
    this.tvAddTag = tvAddTag;
    this.tvAdd = tvAdd;
    this.rlAdd = rlAdd;
    this.rlLink = rlLink;
    this.rlClone = rlClone;
    this.tvUploadMedia = tvUploadMedia;
    this.tvAddArticle = tvAddArticle;
    this.tvAddLink = tvAddLink;
    this.tvArticleCountNum = tvArticleCountNum;
    this.rvNodeArticle = rvNodeArticle;
    this.rvNodeLinkBase = rvNodeLinkBase;
    this.linkLayout = linkLayout;
    this.linkCountText = linkCountText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentScrollView = contentScrollView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.ivBack2 = ivBack2;
    this.ivShare2 = ivShare2;
    this.ivMore2 = ivMore2;
    this.ivClose = ivClose;
    this.ownerActionLayout = ownerActionLayout;
    this.commentLikeLayout = commentLikeLayout;
    this.commentView = commentView;
    this.likeView = likeView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.lavLike = lavLike;
    this.linkCloneLayout = linkCloneLayout;
    this.linkButton = linkButton;
    this.cloneButton = cloneButton;
    this.cloneSourceView = cloneSourceView;
    this.spaceLayout = spaceLayout;
    this.spaceNameText = spaceNameText;
    this.spaceActionView = spaceActionView;
    this.menuLayout = menuLayout;
    this.nodeDetailsView = nodeDetailsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root, the view to attach to the screen, since the binding
    // itself is not a view.
    return rootView;
  }

  @NonNull
  public static ActivityNewNodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent and nothing
    // is attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching happens only through addView
    // below; passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_new_node_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewNodeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to the one error path after it. id is assigned
    // before each lookup, so after a jump it holds the id that failed.
    missingId: {
      // This cast runs before any lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.appbarLayout;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the id.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // For example, if the layout had appbarLayout but no app_bar_layout, id would equal
      // R.id.app_bar_layout at the break, and the message would name that id.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.more_button;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_count_num;
      TextView tvTagCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCountNum == null) {
        break missingId;
      }

      // The lookups run strictly top to bottom, so when several ids are missing, only the earliest
      // in this sequence is reported.
      id = R.id.tfl_tag_list;
      ToyFlowLayout2 tflTagList = ViewBindings.findChildViewById(rootView, id);
      if (tflTagList == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ToyFlowLayout2 flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tag_tip_view;
      View tagTipView = ViewBindings.findChildViewById(rootView, id);
      if (tagTipView == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_clone;
      RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
      if (rlClone == null) {
        break missingId;
      }

      id = R.id.tv_upload_media;
      TextView tvUploadMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMedia == null) {
        break missingId;
      }

      id = R.id.tv_add_article;
      TextView tvAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArticle == null) {
        break missingId;
      }

      id = R.id.tv_add_link;
      TextView tvAddLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLink == null) {
        break missingId;
      }

      id = R.id.tv_article_count_num;
      TextView tvArticleCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCountNum == null) {
        break missingId;
      }

      // A failed cast to RecyclerView, or to any other declared type, happens at this assignment
      // and skips the null check entirely.
      id = R.id.rv_node_article;
      RecyclerView rvNodeArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvNodeArticle == null) {
        break missingId;
      }

      id = R.id.rv_node_link_base;
      RecyclerView rvNodeLinkBase = ViewBindings.findChildViewById(rootView, id);
      if (rvNodeLinkBase == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_count_text;
      TextView linkCountText = ViewBindings.findChildViewById(rootView, id);
      if (linkCountText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.owner_action_layout;
      ConstraintLayout ownerActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerActionLayout == null) {
        break missingId;
      }

      id = R.id.comment_like_layout;
      ConstraintLayout commentLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeLayout == null) {
        break missingId;
      }

      id = R.id.comment_view;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.like_view;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.lav_like;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.link_clone_layout;
      LinearLayout linkCloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkCloneLayout == null) {
        break missingId;
      }

      id = R.id.link_button;
      View linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.clone_button;
      View cloneButton = ViewBindings.findChildViewById(rootView, id);
      if (cloneButton == null) {
        break missingId;
      }

      id = R.id.clone_source_view;
      View cloneSourceView = ViewBindings.findChildViewById(rootView, id);
      if (cloneSourceView == null) {
        break missingId;
      }

      id = R.id.space_layout;
      ConstraintLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.space_name_text;
      TextView spaceNameText = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameText == null) {
        break missingId;
      }

      id = R.id.space_action_view;
      View spaceActionView = ViewBindings.findChildViewById(rootView, id);
      if (spaceActionView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // Reaching this check means the 50 earlier lookups all found a view.
      id = R.id.node_details_view;
      View nodeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (nodeDetailsView == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast again for the rootView parameter, and that cast
      // cannot fail because the same cast already passed at the start of the block.
      return new ActivityNewNodeDetailsBinding((ConstraintLayout) rootView, rootLayout,
          appbarLayout, appBarLayout, headerLayout, ivBack, ivShare, ivMore, moreButton, tvNodeName,
          tvTitle, tvTagCountNum, tflTagList, flowLayout, tagTipView, tvAddTag, tvAdd, rlAdd,
          rlLink, rlClone, tvUploadMedia, tvAddArticle, tvAddLink, tvArticleCountNum, rvNodeArticle,
          rvNodeLinkBase, linkLayout, linkCountText, tabLayout, viewPager, contentScrollView,
          titleBar, titleText, ivBack2, ivShare2, ivMore2, ivClose, ownerActionLayout,
          commentLikeLayout, commentView, likeView, tvCommentCount, tvLikeCount,
          lavLike, linkCloneLayout, linkButton, cloneButton,
          cloneSourceView, spaceLayout, spaceNameText, spaceActionView, menuLayout,
          nodeDetailsView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:id/name form,
    // so a missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind see it without declaring
    // it; a layout missing any one of these views fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
