package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout2;

/**
 * Holds a video adapter item: a FrameLayout root, cover image, rounded content layout and title
 * text.
 */
public final class ItmeVideoAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SideCornersLinearLayout2 contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public ItmeVideoAdapterViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cover,
      @NonNull SideCornersLinearLayout2 contentLayout, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
