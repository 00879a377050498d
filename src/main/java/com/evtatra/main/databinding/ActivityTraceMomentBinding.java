package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.PullZoomRecyclerView;

/**
 * Holds a single PullZoomRecyclerView inside a ConstraintLayout root.
 */
public final class ActivityTraceMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PullZoomRecyclerView zoomList;

  /**
   * Both views are stored as given; no lookup or check happens here.
   */
  public ActivityTraceMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullZoomRecyclerView zoomList) {
    this.rootView = rootView;
    this.zoomList = zoomList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
