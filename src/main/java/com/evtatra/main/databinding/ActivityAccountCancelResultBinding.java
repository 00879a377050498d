package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a single Button, held as button.
 */
public final class ActivityAccountCancelResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  /**
   * The root and child views are stored unchanged. Callers reach them through the public fields.
   */
  public ActivityAccountCancelResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
