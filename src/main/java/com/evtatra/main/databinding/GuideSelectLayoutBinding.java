/*
 * Binds guide_select_layout and exposes only its ConstraintLayout root. bind does no child
 * lookups; it rejects a null root and casts the rest.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evtatra.main.R;

public final class GuideSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GuideSelectLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root, even though attaching
    // happens only below.
    View root = inflater.inflate(R.layout.guide_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSelectLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored and then returned
    // by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GuideSelectLayoutBinding((ConstraintLayout) rootView);
  }
}
