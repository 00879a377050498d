/*
 * Binds common_bg_layout to a ConstraintLayout root and two ConstraintLayout children found under
 * the firstView and secondView ids, stored as firstLayout and secondLayout. inflate delegates to
 * bind, which throws a NullPointerException naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class CommonBgLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Both children share a type, so swapping the two arguments compiles but exchanges the fields.
   */
  public CommonBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBgLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // firstView is checked first, so if both views are absent the message names firstView.
    missingId: {
      id = R.id.firstView;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondView;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else a ClassCastException.
      return new CommonBgLayoutBinding((ConstraintLayout) rootView, firstLayout, secondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
