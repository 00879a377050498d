/*
 * Binds fragment_explore, a ConstraintLayout with a TextView, a TOYEmptyLayout, a RecyclerView and
 * a SmartRefreshLayout. It offers a two-argument inflate that never attaches and checks the ids
 * itself, the one- and three-argument inflate pair that ends in bind, and bind for an existing
 * tree. Every path looks up the same four ids in the same order and throws the same
 * NullPointerException, so a layout change has to keep both lookup blocks in step.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.empty_bnt, first in lookup order.
   */
  @NonNull
  public final TextView emptyBnt;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyBnt,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyBnt = emptyBnt;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Same in effect as inflate(inflater, parent, false): parent only supplies layout params and the
   * root is never added. The lookups are done here instead of in bind.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    int id;
    missingId: {
      id = R.id.empty_bnt;
      TextView emptyBnt = ViewBindings.findChildViewById(root, id);
      if (emptyBnt == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(root, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Here the cast is on the local root, which is the inflated layout's own root because
      // attachToRoot was false.
      return new FragmentExploreBinding((ConstraintLayout) root, emptyBnt, emptyLayout,
          mRecyclerView, smartRefreshLayout);
    }
    // This message has the same format as bind's, so the two paths cannot be told apart by their
    // exceptions.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the three-argument overload, not the two-argument one above, because of the
    // explicit false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added before bind checks it, so a missing id still
    // leaves it in parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty_bnt;
      TextView emptyBnt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBnt == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only with all four children found; the ConstraintLayout cast is the last check.
      return new FragmentExploreBinding((ConstraintLayout) rootView, emptyBnt, emptyLayout,
          mRecyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
