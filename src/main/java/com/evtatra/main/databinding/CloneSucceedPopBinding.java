package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The popup layout exposes only its FrameLayout root, with no child views.
 */
public final class CloneSucceedPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CloneSucceedPopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
