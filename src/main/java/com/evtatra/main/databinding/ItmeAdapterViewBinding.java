package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout2;

/**
 * Holds an adapter item: a FrameLayout root with a cover image and a content layout with rounded
 * side corners.
 */
public final class ItmeAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SideCornersLinearLayout2 contentLayout;

  public ItmeAdapterViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cover,
      @NonNull SideCornersLinearLayout2 contentLayout) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
