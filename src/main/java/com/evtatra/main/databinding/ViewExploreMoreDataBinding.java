package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds every view of the explore "more data" screen, from the collapsing header through the
 * refreshable list to the footer, under one coordinator layout root.
 */
public final class ViewExploreMoreDataBinding implements ViewBinding {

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
   * Nested binding for the empty-state texts; its own root is its primary text view.
   */
  public final @NonNull ViewExploreEmptyBinding emptyView;

  public final @NonNull LinearLayout loadingLayout;

  public final @NonNull ImageView loadingIcon;

  public final @NonNull View divider;

  public final @NonNull ImageView actionIconOne;

  public final @NonNull ImageView actionIconTwo;

  /**
   * A second list, separate from recyclerView; the two are distinct fields and are not
   * interchangeable.
   */
  public final @NonNull RecyclerView secondRecyclerView;

  public final @NonNull TextView emptyText;

  public final @NonNull ImageView closeIcon;

  /**
   * Nested binding for the update popup, included inside this layout rather than inflated
   * separately.
   */
  public final @NonNull SpaceUpdatePopBinding updatePopup;

  public final @NonNull AppCompatTextView buttonOne;

  public final @NonNull AppCompatTextView buttonTwo;

  public final @NonNull TextView labelOne;

  public final @NonNull ImageView arrowIcon;

  public final @NonNull TextView labelTwo;

  public final @NonNull TextView labelThree;

  public final @NonNull AppCompatTextView footerText;

  /**
   * Arguments are assigned in the same order they are declared, with no null check; a caller that
   * swaps two views of the same type, such as the two recycler views or the three constraint
   * layouts, gets no error.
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
      @NonNull AppCompatTextView footerText) {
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
  }

  /**
   * Returning the coordinator layout means attaching this binding attaches the whole screen,
   * including both nested bindings.
   */
  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }
}
