package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a FragmentContainerView, not a ConstraintLayout like most bindings here.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView firstContainer;

  /**
   * rootView and firstContainer share one type. Passing them in the wrong order compiles without
   * error.
   */
  public ActivityCameraBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView firstContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
