/*
 * Binds the space_update_pop layout, exposing only its ConstraintLayout root; inflate delegates to
 * bind, which performs no child lookups.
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

public final class SpaceUpdatePopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SpaceUpdatePopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceUpdatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceUpdatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_update_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceUpdatePopBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, so the failure is raised
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root of any other type throws ClassCastException.
    return new SpaceUpdatePopBinding((ConstraintLayout) rootView);
  }
}
