/*
 * Binds the activity_recently_explore layout, whose root FrameLayout is itself the view with id
 * recently_container. bind checks the root's own id instead of searching its children. It stores
 * the same object in both rootView and recentlyContainer.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * The recently explored screen: one container that holds the explore list fragment.
 */
public final class ActivityRecentlyExploreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout recentlyContainer;

  /**
   * Private: instances come only from bind, which passes the same FrameLayout twice.
   */
  private ActivityRecentlyExploreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout recentlyContainer) {
    this.rootView = rootView;
    this.recentlyContainer = recentlyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recently_explore, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is the container, so there is nothing to look up.
   */
  @NonNull
  public static ActivityRecentlyExploreBinding bind(@NonNull View rootView) {
    // A root with any other id, such as the root of a different layout, is rejected with the same
    // message form used elsewhere for missing views.
    if (rootView.getId() != R.id.recently_container) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recently_container)));
    }
    // The cast follows the id check, so a view that carries recently_container but is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout root = (FrameLayout) rootView;
    return new ActivityRecentlyExploreBinding(root, root);
  }
}
