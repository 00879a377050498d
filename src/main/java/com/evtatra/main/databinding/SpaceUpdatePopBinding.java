package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The popup keeps only its root; it has no child view fields.
 */
public final class SpaceUpdatePopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root must be a ConstraintLayout.
   */
  public SpaceUpdatePopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
