package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a popup row's icon, divider and title; all four views are fixed at construction and
 * getRoot returns the given ConstraintLayout.
 */
public final class ItemPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  public ItemPopBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull View divider, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
