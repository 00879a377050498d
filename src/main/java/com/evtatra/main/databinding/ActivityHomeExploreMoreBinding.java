/*
 * Holds typed references to the root and fourteen child views of the activity_home_explore_more
 * layout, so screens using it never call findViewById themselves. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves every child id in a fixed order and
 * passes the views to the constructor, and it can also be called on a tree inflated elsewhere.
 * Every field is final and set once, so a binding reflects exactly the views present when it was
 * built.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.ExploreMoreDataView;

public final class ActivityHomeExploreMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSpaceName;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final ImageView singleSearchView;

  @NonNull
  public final ImageView momentEditIcon;

  @NonNull
  public final TextView tvGuide;

  /**
   * innerSpaceLayout and outSpaceLayout share one class and differ only by id, so if the layout
   * swapped inner_space_layout and out_space_layout, the two fields would swap without any error.
   */
  @NonNull
  public final ExploreMoreDataView innerSpaceLayout;

  @NonNull
  public final ExploreMoreDataView outSpaceLayout;

  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final ImageView tbInner;

  @NonNull
  public final ImageView tbOuter;

  /**
   * Typed only as View, so whatever widget class the layout places under left_indicator passes the
   * cast in bind; the same holds for rightIndicator.
   */
  @NonNull
  public final View leftIndicator;

  @NonNull
  public final View rightIndicator;

  public ActivityHomeExploreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvSpaceName, @NonNull TextView titleView,
      @NonNull TextView addView, @NonNull ImageView singleSearchView,
      @NonNull ImageView momentEditIcon, @NonNull TextView tvGuide, @NonNull ExploreMoreDataView innerSpaceLayout,
      @NonNull ExploreMoreDataView outSpaceLayout, @NonNull ConstraintLayout navigationBar,
      @NonNull ImageView tbInner, @NonNull ImageView tbOuter, @NonNull View leftIndicator,
      @NonNull View rightIndicator) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSpaceName = tvSpaceName;
    this.titleView = titleView;
    this.addView = addView;
    this.singleSearchView = singleSearchView;
    this.momentEditIcon = momentEditIcon;
    this.tvGuide = tvGuide;
    this.innerSpaceLayout = innerSpaceLayout;
    this.outSpaceLayout = outSpaceLayout;
    this.navigationBar = navigationBar;
    this.tbInner = tbInner;
    this.tbOuter = tbOuter;
    this.leftIndicator = leftIndicator;
    this.rightIndicator = rightIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of this layout's root. The parent is still passed so the root's layout params are
    // built from it, and attaching by hand below keeps the root as what bind receives.
    View root = inflater.inflate(R.layout.activity_home_explore_more, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeExploreMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // one not found and the code after the block can name it.
    missingId: {
      id = R.id.iv_back;
      // The result is cast to the variable's type; a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_space_name;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.addView;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.singleSearchView;
      ImageView singleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (singleSearchView == null) {
        break missingId;
      }

      id = R.id.moment_edit_icon;
      ImageView momentEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentEditIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.inner_space_layout;
      ExploreMoreDataView innerSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerSpaceLayout == null) {
        break missingId;
      }

      id = R.id.out_space_layout;
      ExploreMoreDataView outSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (outSpaceLayout == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ConstraintLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.tb_inner;
      ImageView tbInner = ViewBindings.findChildViewById(rootView, id);
      if (tbInner == null) {
        break missingId;
      }

      id = R.id.tb_outer;
      ImageView tbOuter = ViewBindings.findChildViewById(rootView, id);
      if (tbOuter == null) {
        break missingId;
      }

      id = R.id.left_indicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.right_indicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast needs the layout root to be
      // a ConstraintLayout.
      return new ActivityHomeExploreMoreBinding((ConstraintLayout) rootView, ivBack, tvSpaceName,
          titleView, addView, singleSearchView, momentEditIcon, tvGuide, innerSpaceLayout,
          outSpaceLayout, navigationBar, tbInner, tbOuter, leftIndicator, rightIndicator);
    }
    // Only the first missing id is reported because lookups stop at the first null; a layout
    // lacking both tv_space_name and tv_guide reports tv_space_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
