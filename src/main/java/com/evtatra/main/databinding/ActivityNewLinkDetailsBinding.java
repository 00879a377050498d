/*
 * Binds the activity_new_link_details layout to forty final view fields: the root, held twice, and
 * thirty-eight children looked up by id. The inflate overloads build the tree detached, optionally
 * add it to a parent, and pass the root to bind. bind casts the root, searches every id in the
 * order the fields are declared, and calls the forty-argument constructor only once all are found.
 * The first absent id stops the search and is reported in a NullPointerException, so a binding is
 * either complete or never created.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;
import com.google.android.material.tabs.TabLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ActivityNewLinkDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it straight from the root rather than by id, so it is
   * never missing and both fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Shares the id iv_back with ActivityHomeExploreMoreBinding; each binding searches only the tree
   * it is given, so the ids do not clash.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMediaLib;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startNodeText;

  @NonNull
  public final View linkLineView;

  @NonNull
  public final TextView endNodeText;

  @NonNull
  public final TextView tvAssociateWith;

  @NonNull
  public final LinearLayout llLinkContent;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvDescribeTime;

  /**
   * Typed as EasySwipeMenuLayout; the view under esm_link_content_own must be that class, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EasySwipeMenuLayout esmLinkContentOwn;

  @NonNull
  public final LinearLayout llLinkContentOwn;

  @NonNull
  public final TextView tvDescribeContentOwn;

  @NonNull
  public final TextView tvDescribeTimeOwn;

  @NonNull
  public final FrameLayout flRightDeleteOwn;

  @NonNull
  public final TextView tvTagCountNum;

  /**
   * tflTagList and flowLayout share the ToyFlowLayout2 type and are told apart only by their ids,
   * tfl_tag_list and flow_layout.
   */
  @NonNull
  public final ToyFlowLayout2 tflTagList;

  @NonNull
  public final ToyFlowLayout2 flowLayout;

  @NonNull
  public final RelativeLayout rlAddPage;

  /**
   * Two TabLayout and ViewPager pairs, tlLinkMedia with vpLinkMedia and tabs with pager, are bound
   * independently; nothing in this class links a tab layout to a pager.
   */
  @NonNull
  public final TabLayout tlLinkMedia;

  @NonNull
  public final ViewPager vpLinkMedia;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  /**
   * Shares the bottom_bar id with ActivityNewMediaLibBinding, where it is also a ConstraintLayout;
   * the two bindings look it up in different trees.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Plain View fields such as this one, likeButton and the four buttons after addIcon accept any
   * widget class the layout puts under their ids.
   */
  @NonNull
  public final View commentButton;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final View likeButton;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final View describeButton;

  @NonNull
  public final View tagButton;

  @NonNull
  public final View selectButton;

  @NonNull
  public final View actionButton;

  /**
   * Ten of these parameters are TextViews and seven are plain Views, so two of one type can be
   * swapped in bind's call without a compile error; keep the order in step with the field list.
   */
  public ActivityNewLinkDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout rlTitleBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivMore,
      @NonNull ImageView ivMediaLib, @NonNull NestedScrollView scrollView,
      @NonNull TextView startNodeText, @NonNull View linkLineView, @NonNull TextView endNodeText,
      @NonNull TextView tvAssociateWith, @NonNull LinearLayout llLinkContent,
      @NonNull TextView tvDescribeContent, @NonNull TextView tvDescribeTime,
      @NonNull EasySwipeMenuLayout esmLinkContentOwn, @NonNull LinearLayout llLinkContentOwn,
      @NonNull TextView tvDescribeContentOwn, @NonNull TextView tvDescribeTimeOwn,
      @NonNull FrameLayout flRightDeleteOwn, @NonNull TextView tvTagCountNum,
      @NonNull ToyFlowLayout2 tflTagList, @NonNull ToyFlowLayout2 flowLayout,
      @NonNull RelativeLayout rlAddPage, @NonNull TabLayout tlLinkMedia,
      @NonNull ViewPager vpLinkMedia, @NonNull TabLayout tabs, @NonNull ViewPager pager,
      @NonNull ConstraintLayout bottomBar, @NonNull View commentButton,
      @NonNull TextView tvCommentCount, @NonNull View likeButton, @NonNull TextView tvLikeCount,
      @NonNull LottieAnimationView lavLike, @NonNull ConstraintLayout menuLayout, @NonNull ImageView addIcon,
      @NonNull View describeButton, @NonNull View tagButton, @NonNull View selectButton,
      @NonNull View actionButton) {
    this.rootView = rootView;
    // Receives the same reference as rootView, since bind passes the cast root for both.
    this.rootLayout = rootLayout;
    this.rlTitleBar = rlTitleBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivMediaLib = ivMediaLib;
    this.scrollView = scrollView;
    this.startNodeText = startNodeText;
    this.linkLineView = linkLineView;
    this.endNodeText = endNodeText;
    this.tvAssociateWith = tvAssociateWith;
    this.llLinkContent = llLinkContent;
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTime = tvDescribeTime;
    this.esmLinkContentOwn = esmLinkContentOwn;
    this.llLinkContentOwn = llLinkContentOwn;
    this.tvDescribeContentOwn = tvDescribeContentOwn;
    this.tvDescribeTimeOwn = tvDescribeTimeOwn;
    this.flRightDeleteOwn = flRightDeleteOwn;
    this.tvTagCountNum = tvTagCountNum;
    this.tflTagList = tflTagList;
    this.flowLayout = flowLayout;
    this.rlAddPage = rlAddPage;
    this.tlLinkMedia = tlLinkMedia;
    this.vpLinkMedia = vpLinkMedia;
    this.tabs = tabs;
    this.pager = pager;
    this.bottomBar = bottomBar;
    this.commentButton = commentButton;
    this.tvCommentCount = tvCommentCount;
    this.likeButton = likeButton;
    this.tvLikeCount = tvLikeCount;
    this.lavLike = lavLike;
    this.menuLayout = menuLayout;
    this.addIcon = addIcon;
    this.describeButton = describeButton;
    this.tagButton = tagButton;
    this.selectButton = selectButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLinkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLinkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attaching it would return the
    // parent rather than this layout's root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_link_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLinkDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor call and reaches the error path below, with
    // id holding the id that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing id could be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rl_title_bar;
      // Lookups begin here and follow field declaration order through action_button, each setting
      // id first.
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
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

      id = R.id.iv_media_lib;
      ImageView ivMediaLib = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLib == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Later lookups search descendants, not just direct children, so views placed inside this
      // scroll view are still found.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_node_text;
      TextView startNodeText = ViewBindings.findChildViewById(rootView, id);
      if (startNodeText == null) {
        break missingId;
      }

      id = R.id.link_line_view;
      View linkLineView = ViewBindings.findChildViewById(rootView, id);
      if (linkLineView == null) {
        break missingId;
      }

      id = R.id.end_node_text;
      TextView endNodeText = ViewBindings.findChildViewById(rootView, id);
      if (endNodeText == null) {
        break missingId;
      }

      id = R.id.tv_associate_with;
      TextView tvAssociateWith = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateWith == null) {
        break missingId;
      }

      id = R.id.ll_link_content;
      LinearLayout llLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_content;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_time;
      TextView tvDescribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTime == null) {
        break missingId;
      }

      id = R.id.esm_link_content_own;
      EasySwipeMenuLayout esmLinkContentOwn = ViewBindings.findChildViewById(rootView, id);
      if (esmLinkContentOwn == null) {
        break missingId;
      }

      id = R.id.ll_link_content_own;
      LinearLayout llLinkContentOwn = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContentOwn == null) {
        break missingId;
      }

      id = R.id.tv_describe_content_own;
      TextView tvDescribeContentOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContentOwn == null) {
        break missingId;
      }

      id = R.id.tv_describe_time_own;
      TextView tvDescribeTimeOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTimeOwn == null) {
        break missingId;
      }

      id = R.id.fl_right_delete_own;
      // Every id is required, including this group from esm_link_content_own to
      // fl_right_delete_own; none is optional in this binding.
      FrameLayout flRightDeleteOwn = ViewBindings.findChildViewById(rootView, id);
      if (flRightDeleteOwn == null) {
        break missingId;
      }

      id = R.id.tv_tag_count_num;
      TextView tvTagCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCountNum == null) {
        break missingId;
      }

      id = R.id.tfl_tag_list;
      // tfl_tag_list and flow_layout are both cast to ToyFlowLayout2, so either one holding
      // another class fails with ClassCastException.
      ToyFlowLayout2 tflTagList = ViewBindings.findChildViewById(rootView, id);
      if (tflTagList == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ToyFlowLayout2 flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_page;
      RelativeLayout rlAddPage = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPage == null) {
        break missingId;
      }

      id = R.id.tl_link_media;
      TabLayout tlLinkMedia = ViewBindings.findChildViewById(rootView, id);
      if (tlLinkMedia == null) {
        break missingId;
      }

      id = R.id.vp_link_media;
      // Each ViewPager is found separately from its TabLayout; a layout with tl_link_media but no
      // vp_link_media fails at this lookup.
      ViewPager vpLinkMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpLinkMedia == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.comment_button;
      // Any View class passes here; only a missing comment_button can fail this step.
      View commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.like_button;
      View likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.lav_like;
      // Cast to LottieAnimationView; a plain ImageView under lav_like would fail here even though
      // the lookup itself finds a view.
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      // This and the lookups after it all search from rootView, not from menuLayout, so where
      // these views sit in the layout does not matter to bind.
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.describe_button;
      View describeButton = ViewBindings.findChildViewById(rootView, id);
      if (describeButton == null) {
        break missingId;
      }

      id = R.id.tag_button;
      View tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = R.id.select_button;
      View selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      // Last of thirty-eight lookups; passing it means the whole layout matched.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rootView is cast again and passed beside rootLayout, so both fields hold one object;
      // argument order must mirror the constructor's parameters.
      return new ActivityNewLinkDetailsBinding((ConstraintLayout) rootView, rootLayout, rlTitleBar,
          ivBack, ivShare, ivMore, ivMediaLib, scrollView, startNodeText, linkLineView, endNodeText,
          tvAssociateWith, llLinkContent, tvDescribeContent, tvDescribeTime, esmLinkContentOwn,
          llLinkContentOwn, tvDescribeContentOwn, tvDescribeTimeOwn, flRightDeleteOwn,
          tvTagCountNum, tflTagList, flowLayout, rlAddPage, tlLinkMedia, vpLinkMedia, tabs, pager,
          bottomBar, commentButton, tvCommentCount, likeButton, tvLikeCount, lavLike,
          menuLayout, addIcon, describeButton, tagButton, selectButton,
          actionButton);
    }
    // For example, if every id before tabs exists but tabs does not, the block exits with id equal
    // to R.id.tabs, the message names tabs, and pager through action_button are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
