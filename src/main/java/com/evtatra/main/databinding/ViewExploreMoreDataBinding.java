/*
 * Binds the view_explore_more_data layout. inflate builds it from the resource, and bind looks up
 * twenty-seven ids in a fixed order under a CoordinatorLayout root, keeping each found view in a
 * final field. Two of those views, emptyView and update_popup, are passed on to
 * ViewExploreEmptyBinding.bind and SpaceUpdatePopBinding.bind, and their fields hold the resulting
 * nested bindings. The first absent id stops binding with a NullPointerException that names it, so
 * no partly filled instance is ever built.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewExploreMoreDataBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind only builds an instance once this view has been cast to
   * CoordinatorLayout.
   */
  public final @NonNull CoordinatorLayout rootView;

  public final @NonNull ConstraintLayout headerLayout;

  public final @NonNull ConstraintLayout contentLayout;

  public final @NonNull ConstraintLayout footerLayout;

  public final @NonNull CollapsingToolbarLayout collapsingToolbar;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull SmartRefreshLayout refreshLayout;

  public final @NonNull AppCompatTextView titleText;

  public final @NonNull AppCompatTextView subtitleText;

  /**
   * Holds a nested binding, not a view; its getRoot returns the same TextView as its primaryText
   * and secondaryText.
   */
  public final @NonNull ViewExploreEmptyBinding emptyView;

  public final @NonNull LinearLayout loadingLayout;

  public final @NonNull ImageView loadingIcon;

  public final @NonNull View divider;

  public final @NonNull ImageView actionIconOne;

  public final @NonNull ImageView actionIconTwo;

  public final @NonNull RecyclerView secondRecyclerView;

  /**
   * Separate from emptyView: this is the view found by id tv_empty, while emptyView wraps the view
   * found by id emptyView.
   */
  public final @NonNull TextView emptyText;

  public final @NonNull ImageView closeIcon;

  /**
   * Holds the binding that SpaceUpdatePopBinding.bind returned for the view with id update_popup.
   */
  public final @NonNull SpaceUpdatePopBinding updatePopup;

  public final @NonNull AppCompatTextView buttonOne;

  public final @NonNull AppCompatTextView buttonTwo;

  public final @NonNull TextView labelOne;

  public final @NonNull ImageView arrowIcon;

  public final @NonNull TextView labelTwo;

  public final @NonNull TextView labelThree;

  public final @NonNull AppCompatTextView footerText;

  public final @NonNull AppCompatTextView ivSelectHide;

  public final @NonNull AppCompatTextView ivSelect3d;

  /**
   * Stores every argument as given, without null checks; only bind verifies that each view exists
   * before calling this.
   */
  public ViewExploreMoreDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ViewExploreEmptyBinding emptyView, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView loadingIcon, @NonNull View divider, @NonNull ImageView actionIconOne,
      @NonNull ImageView actionIconTwo, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextView emptyText, @NonNull ImageView closeIcon,
      @NonNull SpaceUpdatePopBinding updatePopup, @NonNull AppCompatTextView buttonOne,
      @NonNull AppCompatTextView buttonTwo, @NonNull TextView labelOne, @NonNull ImageView arrowIcon,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView ivSelectHide,
      @NonNull AppCompatTextView ivSelect3d) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyView = emptyView;
    this.loadingLayout = loadingLayout;
    this.loadingIcon = loadingIcon;
    this.divider = divider;
    this.actionIconOne = actionIconOne;
    this.actionIconTwo = actionIconTwo;
    this.secondRecyclerView = secondRecyclerView;
    this.emptyText = emptyText;
    this.closeIcon = closeIcon;
    this.updatePopup = updatePopup;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.labelOne = labelOne;
    this.arrowIcon = arrowIcon;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.footerText = footerText;
    this.ivSelectHide = ivSelectHide;
    this.ivSelect3d = ivSelect3d;
  }

  @Override
  public final @NonNull View getRoot() {
    // Returns the CoordinatorLayout, the view a host attaches; the nested bindings' roots sit
    // somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ViewExploreMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExploreMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the CoordinatorLayout root itself, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.view_explore_more_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExploreMoreDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before searching, so a break leaves id naming the first absent view in
    // the order written below, and no later id is searched.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The tv_title id is also used by another layout's binding; the search stays under this
      // root, so the shared id resolves to this layout's view.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Found as a plain View so that the nested bind can cast it; a view that is not a TextView
      // throws ClassCastException inside ViewExploreEmptyBinding.bind, not the
      // NullPointerException below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The nested binding is made before the remaining lookups. If a later id is absent, it is
      // simply dropped along with the views found so far.
      ViewExploreEmptyBinding binding_emptyView = ViewExploreEmptyBinding.bind(emptyView);

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // divider is another id shared with another layout's binding; the search is scoped to this
      // root, so this layout's own divider is returned.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.action_icon_one;
      ImageView actionIconOne = ViewBindings.findChildViewById(rootView, id);
      if (actionIconOne == null) {
        break missingId;
      }

      id = R.id.action_icon_two;
      ImageView actionIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionIconTwo == null) {
        break missingId;
      }

      id = R.id.secondView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.update_popup;
      // Taken as a plain View because it is handed to SpaceUpdatePopBinding.bind rather than
      // stored directly.
      View updatePopup = ViewBindings.findChildViewById(rootView, id);
      if (updatePopup == null) {
        break missingId;
      }

      // Any failure inside SpaceUpdatePopBinding.bind surfaces here, before button_one and the ids
      // after it are searched.
      SpaceUpdatePopBinding binding_updatePopup = SpaceUpdatePopBinding.bind(updatePopup);

      id = R.id.button_one;
      AppCompatTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      AppCompatTextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.iv_select_hide;
      AppCompatTextView ivSelectHide = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHide == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call.
      id = R.id.iv_select_3d;
      AppCompatTextView ivSelect3d = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3d == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every lookup succeeds, so an absent view is
      // reported even when the root type is also wrong.
      return new ViewExploreMoreDataBinding((CoordinatorLayout) rootView, headerLayout,
          contentLayout, footerLayout, collapsingToolbar, recyclerView, refreshLayout, titleText,
          subtitleText, binding_emptyView, loadingLayout, loadingIcon, divider, actionIconOne,
          actionIconTwo, secondRecyclerView, emptyText, closeIcon, binding_updatePopup, buttonOne,
          buttonTwo, labelOne, arrowIcon, labelTwo, labelThree, footerText, ivSelectHide,
          ivSelect3d);
    }
    // Example: if ll_loading is absent, id still holds R.id.ll_loading here, the message ends with
    // that id's resource name, and loading, divider and all later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
