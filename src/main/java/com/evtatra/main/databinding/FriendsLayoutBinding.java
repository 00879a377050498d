package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * View binding for the friends list: a header- and footer-capable RecyclerView plus an empty-state
 * layout.
 */
public final class FriendsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerView;

  /**
   * Stores the views unchanged. Headers and footers are added to the list by the caller.
   */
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

}
