package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.SlideRecyclerView;

/**
 * Holds a SlideRecyclerView and its title text inside a FrameLayout root.
 */
public final class DetailItemCentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlideRecyclerView rvSlideView;

  @NonNull
  public final TextView tvCentTitle;

  /**
   * Stores the list view and the title view as passed.
   */
  public DetailItemCentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SlideRecyclerView rvSlideView, @NonNull TextView tvCentTitle) {
    this.rootView = rootView;
    this.rvSlideView = rvSlideView;
    this.tvCentTitle = tvCentTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
