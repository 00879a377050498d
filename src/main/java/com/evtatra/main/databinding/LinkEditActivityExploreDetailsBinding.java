/*
 * Gives typed access to the 91 child views of the link_edit_activity_explore_details layout, whose
 * root is a ConstraintLayout. The children include RecyclerViews, ShapeBlurViews, a
 * LottieAnimationView, a SmartRefreshLayout, a SlideContentLayout, and TOYInputLayout and
 * TOYEmptyLayout views. Either inflate method builds the tree and passes it to bind. bind resolves
 * each child by id in one fixed order and calls the constructor only once every lookup has
 * succeeded, so no field of a binding made that way is null. The object keeps no state beyond
 * these final references, which callers read directly.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.evtatra.main.widget.TOYInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The field R hides the R class in this class, so its resource ids are named in full.
 */
public final class LinkEditActivityExploreDetailsBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout. getRoot returns this same object, so
   * adding it to a parent brings every bound child with it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The upper-case single-letter fields A, B, I, J, K, L, M, O, Q, R, S, T, U, V and X are each
   * filled from the lower-case id of the same letter; for example, A comes from R.id.a and X from
   * R.id.x.
   */
  @NonNull
  public final View A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView I;

  @NonNull
  public final View J;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final View O;

  @NonNull
  public final View Q;

  @NonNull
  public final TextView R;

  @NonNull
  public final TextView S;

  @NonNull
  public final TextView T;

  @NonNull
  public final View U;

  @NonNull
  public final View V;

  @NonNull
  public final View X;

  /**
   * Of the lower-case single-letter fields, c, e, f, h, n, y and z use the id of the same letter.
   * k, l, m, q, r, s, t, u, v and x use ids with a _2 suffix, because R.id.k, R.id.l and the rest
   * are already taken by the upper-case fields. So K and k, for example, are two different views.
   */
  @NonNull
  public final View c;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  /**
   * h is the only LottieAnimationView in the binding, read from R.id.h.
   */
  @NonNull
  public final LottieAnimationView h;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  /**
   * n, v and blurView are three separate ShapeBlurView instances, read from R.id.n, R.id.v_2 and
   * R.id.blur_view.
   */
  @NonNull
  public final ShapeBlurView n;

  /**
   * q through u are five RecyclerViews read from R.id.q_2 through R.id.u_2. They are distinct from
   * Q, R, S, T and U, which come from the plain ids.
   */
  @NonNull
  public final RecyclerView q;

  @NonNull
  public final RecyclerView r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final RecyclerView t;

  @NonNull
  public final RecyclerView u;

  @NonNull
  public final ShapeBlurView v;

  @NonNull
  public final View x;

  /**
   * y is the only SlideContentLayout here, read from R.id.y.
   */
  @NonNull
  public final SlideContentLayout y;

  @NonNull
  public final View z;

  @NonNull
  public final View addButton;

  @NonNull
  public final View addPhotoView;

  @NonNull
  public final View addTagView;

  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final TextView audioTab;

  /**
   * Read from R.id.view_back rather than from an id matching the field name, and typed as
   * ImageView, so the layout must put an ImageView under that id.
   */
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ShapeBlurView blurView;

  /**
   * bottomLayout, contentLayout, editPanel and titleTabLayout are nested ConstraintLayouts; each
   * id must hold a ConstraintLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final View commentButton;

  /**
   * Read from R.id.ll_comment_like; the view there must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout commentLikeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Read from R.id.rv_detil_socll, which must hold a MyNoScrollRecyclerView. detailsRecyclerView
   * below is a separate RecyclerView from R.id.details_recycler_view.
   */
  @NonNull
  public final MyNoScrollRecyclerView detailsList;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final ConstraintLayout editPanel;

  @NonNull
  public final View emptyAddButton;

  @NonNull
  public final TextView emptyAddText;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View firstListTab;

  @NonNull
  public final View firstListView;

  @NonNull
  public final TextView firstNodeText;

  @NonNull
  public final TextView firstTabView;

  @NonNull
  public final View floatingMenuView;

  @NonNull
  public final View headerCoverView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final View iconsLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView imageTab;

  /**
   * inputLayout and inputView are two distinct TOYInputLayout views, read from R.id.input_layout
   * and R.id.inputView.
   */
  @NonNull
  public final TOYInputLayout inputLayout;

  @NonNull
  public final TOYInputLayout inputView;

  @NonNull
  public final View likeButton;

  @NonNull
  public final View linkActionView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView pageIndicatorView;

  @NonNull
  public final View primaryButton;

  /**
   * The only SmartRefreshLayout in the binding, read from R.id.refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View resourceHeader;

  @NonNull
  public final View resourceLayout;

  @NonNull
  public final RecyclerView resourceList;

  @NonNull
  public final View resourcesLayout;

  @NonNull
  public final View secondListTab;

  @NonNull
  public final View secondListView;

  @NonNull
  public final TextView secondNodeText;

  @NonNull
  public final TextView secondTabView;

  @NonNull
  public final View secondaryButton;

  @NonNull
  public final View selectActionButton;

  @NonNull
  public final View selectBar;

  @NonNull
  public final View selectOverlay;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final View thirdListTab;

  @NonNull
  public final View thirdListView;

  @NonNull
  public final View tipsView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final ConstraintLayout titleTabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView videoTab;

  public LinkEditActivityExploreDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View A,
      @NonNull TextView B, @NonNull TextView I, @NonNull View J, @NonNull TextView K,
      @NonNull TextView L, @NonNull TextView M, @NonNull View O, @NonNull View Q,
      @NonNull TextView R, @NonNull TextView S, @NonNull TextView T, @NonNull View U,
      @NonNull View V, @NonNull View X, @NonNull View c, @NonNull ImageView e, @NonNull ImageView f,
      @NonNull LottieAnimationView h, @NonNull View k, @NonNull View l, @NonNull View m,
      @NonNull ShapeBlurView n, @NonNull RecyclerView q, @NonNull RecyclerView r,
      @NonNull RecyclerView s, @NonNull RecyclerView t, @NonNull RecyclerView u,
      @NonNull ShapeBlurView v, @NonNull View x, @NonNull SlideContentLayout y, @NonNull View z,
      @NonNull View addButton, @NonNull View addPhotoView, @NonNull View addTagView,
      @NonNull RecyclerView audioList, @NonNull TextView audioTab, @NonNull ImageView backView,
      @NonNull ShapeBlurView blurView, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView checkButton, @NonNull View commentButton,
      @NonNull LinearLayout commentLikeLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MyNoScrollRecyclerView detailsList, @NonNull RecyclerView detailsRecyclerView,
      @NonNull ConstraintLayout editPanel, @NonNull View emptyAddButton,
      @NonNull TextView emptyAddText, @NonNull TOYEmptyLayout emptyLayout, @NonNull View emptyView,
      @NonNull View firstListTab, @NonNull View firstListView, @NonNull TextView firstNodeText,
      @NonNull TextView firstTabView, @NonNull View floatingMenuView, @NonNull View headerCoverView,
      @NonNull View headerLayout, @NonNull View headerView, @NonNull View iconsLayout,
      @NonNull RecyclerView imageList, @NonNull TextView imageTab,
      @NonNull TOYInputLayout inputLayout, @NonNull TOYInputLayout inputView,
      @NonNull View likeButton, @NonNull View linkActionView, @NonNull RecyclerView mediaList,
      @NonNull TextView pageIndicatorView, @NonNull View primaryButton,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View resourceHeader,
      @NonNull View resourceLayout, @NonNull RecyclerView resourceList,
      @NonNull View resourcesLayout, @NonNull View secondListTab, @NonNull View secondListView,
      @NonNull TextView secondNodeText, @NonNull TextView secondTabView,
      @NonNull View secondaryButton, @NonNull View selectActionButton, @NonNull View selectBar,
      @NonNull View selectOverlay, @NonNull TextView selectedCountText, @NonNull View thirdListTab,
      @NonNull View thirdListView, @NonNull View tipsView, @NonNull View titleBar,
      @NonNull ConstraintLayout titleTabLayout, @NonNull View toolbar,
      @NonNull RecyclerView videoList, @NonNull TextView videoTab) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.O = O;
    this.Q = Q;
    this.R = R;
    this.S = S;
    this.T = T;
    this.U = U;
    this.V = V;
    this.X = X;
    this.c = c;
    this.e = e;
    this.f = f;
    this.h = h;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.x = x;
    this.y = y;
    this.z = z;
    this.addButton = addButton;
    this.addPhotoView = addPhotoView;
    this.addTagView = addTagView;
    this.audioList = audioList;
    this.audioTab = audioTab;
    this.backView = backView;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.checkButton = checkButton;
    this.commentButton = commentButton;
    this.commentLikeLayout = commentLikeLayout;
    this.contentLayout = contentLayout;
    this.detailsList = detailsList;
    this.detailsRecyclerView = detailsRecyclerView;
    this.editPanel = editPanel;
    this.emptyAddButton = emptyAddButton;
    this.emptyAddText = emptyAddText;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.firstListTab = firstListTab;
    this.firstListView = firstListView;
    this.firstNodeText = firstNodeText;
    this.firstTabView = firstTabView;
    this.floatingMenuView = floatingMenuView;
    this.headerCoverView = headerCoverView;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.iconsLayout = iconsLayout;
    this.imageList = imageList;
    this.imageTab = imageTab;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.likeButton = likeButton;
    this.linkActionView = linkActionView;
    this.mediaList = mediaList;
    this.pageIndicatorView = pageIndicatorView;
    this.primaryButton = primaryButton;
    this.refreshLayout = refreshLayout;
    this.resourceHeader = resourceHeader;
    this.resourceLayout = resourceLayout;
    this.resourceList = resourceList;
    this.resourcesLayout = resourcesLayout;
    this.secondListTab = secondListTab;
    this.secondListView = secondListView;
    this.secondNodeText = secondNodeText;
    this.secondTabView = secondTabView;
    this.secondaryButton = secondaryButton;
    this.selectActionButton = selectActionButton;
    this.selectBar = selectBar;
    this.selectOverlay = selectOverlay;
    this.selectedCountText = selectedCountText;
    this.thirdListTab = thirdListTab;
    this.thirdListView = thirdListView;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
    this.titleTabLayout = titleTabLayout;
    this.toolbar = toolbar;
    this.videoList = videoList;
    this.videoTab = videoTab;
  }

  /**
   * Satisfies ViewBinding by returning the root typed as View; code that needs ConstraintLayout
   * methods can read rootView instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkEditActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkEditActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root,
    // which bind then casts to ConstraintLayout; passing true would make inflate return the parent
    // instead. The parent still supplies layout params. When attachToParent is true the root is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(com.evtatra.main.R.layout.link_edit_activity_explore_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkEditActivityExploreDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id, and the code after the block reports it. For example, if a through m are found but
    // R.id.o is absent, bind stops at O, the message names o, and no later ids are searched.
    missingId: {
      id = com.evtatra.main.R.id.a;
      // findChildViewById is generic, so the found view is cast to the declared type at the
      // assignment. Fields typed View accept any class, but a typed one such as TextView B throws
      // ClassCastException when its id holds another class, rather than taking the missing-id
      // path.
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.b;
      TextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.i;
      TextView I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.j;
      View J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.k;
      TextView K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.l;
      TextView L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.m;
      TextView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.o;
      View O = ViewBindings.findChildViewById(rootView, id);
      if (O == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.q;
      View Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      // This local R, like the field, stands where the R class would be, so every later id in bind
      // must stay fully qualified too.
      id = com.evtatra.main.R.id.r;
      TextView R = ViewBindings.findChildViewById(rootView, id);
      if (R == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.s;
      TextView S = ViewBindings.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.t;
      TextView T = ViewBindings.findChildViewById(rootView, id);
      if (T == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.u;
      View U = ViewBindings.findChildViewById(rootView, id);
      if (U == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.v;
      View V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.x;
      View X = ViewBindings.findChildViewById(rootView, id);
      if (X == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.h;
      LottieAnimationView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // First of the _2 ids: K was filled from R.id.k above and k takes R.id.k_2, so swapping
      // these two ids would place a View where a TextView is required.
      id = com.evtatra.main.R.id.k_2;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.l_2;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.m_2;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.n;
      ShapeBlurView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // q_2 must hold a RecyclerView, while Q above took a plain View from R.id.q, so the two ids
      // are checked against different types.
      id = com.evtatra.main.R.id.q_2;
      RecyclerView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.r_2;
      RecyclerView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.s_2;
      RecyclerView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.t_2;
      RecyclerView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.u_2;
      RecyclerView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.v_2;
      ShapeBlurView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.x_2;
      View x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.y;
      SlideContentLayout y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.z;
      View z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.add_button;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.add_photo_view;
      View addPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.add_tag_view;
      View addTagView = ViewBindings.findChildViewById(rootView, id);
      if (addTagView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.audio_list;
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.audio_tab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      // LinkDetailLayoutBinding reads the same view_back id name as a plain View, but in this
      // layout the view under it must be an ImageView, because the lookup is assigned to backView.
      id = com.evtatra.main.R.id.view_back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens at this assignment, so a bottom_layout of any other
      // layout class throws here.
      id = com.evtatra.main.R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.comment_button;
      View commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.ll_comment_like;
      LinearLayout commentLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, which is the ASCII order of their names:
      // upper-case letters first, then lower-case letters, then the named fields alphabetically.
      // That is why rv_detil_socll is checked between contentLayout and details_recycler_view, and
      // it decides which missing id gets reported when several are absent.
      id = com.evtatra.main.R.id.rv_detil_socll;
      MyNoScrollRecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.details_recycler_view;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.edit_panel;
      ConstraintLayout editPanel = ViewBindings.findChildViewById(rootView, id);
      if (editPanel == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.empty_add_button;
      View emptyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.empty_add_text;
      TextView emptyAddText = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddText == null) {
        break missingId;
      }

      // The TOYEmptyLayout comes from R.id.ll_empty; emptyView just below is a separate plain View
      // from R.id.empty_view.
      id = com.evtatra.main.R.id.ll_empty;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.first_list_tab;
      View firstListTab = ViewBindings.findChildViewById(rootView, id);
      if (firstListTab == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.first_list_view;
      View firstListView = ViewBindings.findChildViewById(rootView, id);
      if (firstListView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.first_node_text;
      TextView firstNodeText = ViewBindings.findChildViewById(rootView, id);
      if (firstNodeText == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.first_tab_view;
      TextView firstTabView = ViewBindings.findChildViewById(rootView, id);
      if (firstTabView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.floating_menu_view;
      View floatingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenuView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.header_cover_view;
      View headerCoverView = ViewBindings.findChildViewById(rootView, id);
      if (headerCoverView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.icons_layout;
      View iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.image_tab;
      TextView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      // Both TOYInputLayout lookups share a type, so exchanging input_layout and inputView here
      // would compile and run but put each view in the other field.
      id = com.evtatra.main.R.id.input_layout;
      TOYInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.inputView;
      TOYInputLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.like_button;
      View likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.link_action_view;
      View linkActionView = ViewBindings.findChildViewById(rootView, id);
      if (linkActionView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.page_indicator_view;
      TextView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.primary_button;
      View primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.resource_header;
      View resourceHeader = ViewBindings.findChildViewById(rootView, id);
      if (resourceHeader == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.resource_layout;
      View resourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.resource_list;
      RecyclerView resourceList = ViewBindings.findChildViewById(rootView, id);
      if (resourceList == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.resources_layout;
      View resourcesLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourcesLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.second_list_tab;
      View secondListTab = ViewBindings.findChildViewById(rootView, id);
      if (secondListTab == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.second_list_view;
      View secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.second_node_text;
      TextView secondNodeText = ViewBindings.findChildViewById(rootView, id);
      if (secondNodeText == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.second_tab_view;
      TextView secondTabView = ViewBindings.findChildViewById(rootView, id);
      if (secondTabView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.secondary_button;
      View secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.select_action_button;
      View selectActionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectActionButton == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.select_bar;
      View selectBar = ViewBindings.findChildViewById(rootView, id);
      if (selectBar == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.select_overlay;
      View selectOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectOverlay == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.selected_count_text;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.third_list_tab;
      View thirdListTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdListTab == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.third_list_view;
      View thirdListView = ViewBindings.findChildViewById(rootView, id);
      if (thirdListView == null) {
        break missingId;
      }

      // Ids mix naming styles: tipsView, inputView and contentLayout are camel case while most are
      // snake case. A renamed id must be renamed here too. If another layout still defines the old
      // id, this compiles but fails at runtime with the missing-view exception.
      id = com.evtatra.main.R.id.tipsView;
      View tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.title_tab_layout;
      ConstraintLayout titleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTabLayout == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.evtatra.main.R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Last lookup. Only after videoTab is found does control reach the constructor call, and
      // nothing beyond these 91 ids is checked.
      id = com.evtatra.main.R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      // Arguments are positional in the constructor's order, and many neighbours share a type,
      // such as the RecyclerViews q to u or the many View fields. A swapped pair would compile and
      // silently bind the wrong views.
      return new LinkEditActivityExploreDetailsBinding((ConstraintLayout) rootView, A, B, I, J, K,
          L, M, O, Q, R, S, T, U, V, X, c, e, f, h, k, l, m, n, q, r, s, t, u, v, x, y, z,
          addButton, addPhotoView, addTagView, audioList, audioTab, backView, blurView,
          bottomLayout, checkButton, commentButton, commentLikeLayout, contentLayout, detailsList,
          detailsRecyclerView, editPanel, emptyAddButton, emptyAddText, emptyLayout, emptyView,
          firstListTab, firstListView, firstNodeText, firstTabView, floatingMenuView,
          headerCoverView, headerLayout, headerView, iconsLayout, imageList, imageTab, inputLayout,
          inputView, likeButton, linkActionView, mediaList, pageIndicatorView, primaryButton,
          refreshLayout, resourceHeader, resourceLayout, resourceList, resourcesLayout,
          secondListTab, secondListView, secondNodeText, secondTabView, secondaryButton,
          selectActionButton, selectBar, selectOverlay, selectedCountText, thirdListTab,
          thirdListView, tipsView, titleBar, titleTabLayout, toolbar, videoList, videoTab);
    }
    // Reached only by a break. getResourceName turns the saved id into its full package:type/entry
    // name, so a missing R.id.x_2 gives a message ending in id/x_2, thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
