package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.SlideRecyclerView;

/**
 * Like the plain detail-item layout but with an extra tvEdit TextView.
 */
public final class DetailItemLinkeEditCentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCentTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final SlideRecyclerView rvSlideView;

  /**
   * tvCentTitle and tvEdit are both TextViews; swapping them compiles but binds the wrong views.
   */
  public DetailItemLinkeEditCentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SlideRecyclerView rvSlideView, @NonNull TextView tvCentTitle,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.rvSlideView = rvSlideView;
    this.tvCentTitle = tvCentTitle;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
