package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.DandelionView;

/**
 * Holds one DandelionView under a constraint root. The constructor stores it without checks.
 */
public final class FragmentTabRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DandelionView dandelionView;

  public FragmentTabRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DandelionView dandelionView) {
    this.rootView = rootView;
    this.dandelionView = dandelionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
