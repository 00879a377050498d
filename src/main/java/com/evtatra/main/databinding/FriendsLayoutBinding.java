/*
 * Binds friends_layout: a ConstraintLayout root with a TOYEmptyLayout and a
 * HeaderAndFooterRecyclerView. The inflate overloads create the tree and call bind. bind finds
 * both views by id and builds the binding, or throws with the name of the id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class FriendsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  /**
   * The generic lookup returns this type unchecked, so the view under R.id.recyclerView has to be
   * a HeaderAndFooterRecyclerView; any other class fails with a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final HeaderAndFooterRecyclerView recyclerView;

  public FriendsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout,
      @NonNull HeaderAndFooterRecyclerView recyclerView) {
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
  public static FriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.friends_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: if both ids are missing, the message names emptyLayout,
    // the first one tried.
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HeaderAndFooterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FriendsLayoutBinding((ConstraintLayout) rootView, emptyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
