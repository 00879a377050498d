/*
 * Binds the activity_camera layout, whose root is itself a FragmentContainerView. bind finds no
 * children; it casts the root and stores it twice, as rootView and as firstContainer.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.evtatra.main.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final FragmentContainerView firstContainer;

  /**
   * Both parameters receive the same view when called from bind.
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

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Unlike the id-based bind methods, this one checks the root explicitly and reports the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is any other view class.
    FragmentContainerView firstContainer = (FragmentContainerView) rootView;
    return new ActivityCameraBinding((FragmentContainerView) rootView, firstContainer);
  }
}
