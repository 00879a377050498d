package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout;
import com.evtatra.main.widget.SldeCornersImagView;

/**
 * View binding for a photo explore item: a corner-shaped image and a divider inside a
 * corner-shaped linear root.
 */
public final class ItemExplorePhotoBinding implements ViewBinding {
  @NonNull
  public final SideCornersLinearLayout rootView;

  @NonNull
  public final SldeCornersImagView photoImage;

  @NonNull
  public final View divider;

  /**
   * Stores the views unchanged. The divider is kept as a plain View and only its visibility or
   * size would be changed.
   */
  public ItemExplorePhotoBinding(@NonNull SideCornersLinearLayout rootView,
      @NonNull SldeCornersImagView photoImage, @NonNull View divider) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
