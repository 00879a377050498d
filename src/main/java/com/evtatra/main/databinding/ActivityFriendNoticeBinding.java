/*
 * Binds the activity_friend_notice layout: a ConstraintLayout holding a TOYEmptyLayout and a
 * RecyclerView. bind finds R.id.emptyLayout and then R.id.recyclerView under the root and builds
 * the binding only if both exist. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivityFriendNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * TOYEmptyLayout is this app's widget; the view under R.id.emptyLayout must be that class.
   */
  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFriendNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while adding the view is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_friend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the value of the lookup in progress so that a break can report it.
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Reached only after emptyLayout was found, so a layout lacking both reports
      // R.id.emptyLayout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root that is not a ConstraintLayout.
      return new ActivityFriendNoticeBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView);
    }
    // Only reached through a break from one of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
