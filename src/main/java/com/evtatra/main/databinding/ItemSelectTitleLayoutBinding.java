package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root layout; getRoot returns the ConstraintLayout given to the constructor.
 */
public final class ItemSelectTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemSelectTitleLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView view) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
