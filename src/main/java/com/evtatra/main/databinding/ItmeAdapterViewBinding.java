/*
 * Binds itme_adapter_view, a FrameLayout root holding a cover ImageView and a
 * SideCornersLinearLayout2 content container. inflate hands the new root to bind, which resolves
 * iv_cover and then sl_layout. It throws NullPointerException naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SideCornersLinearLayout2;

public final class ItmeAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SideCornersLinearLayout2 contentLayout;

  public ItmeAdapterViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cover,
      @NonNull SideCornersLinearLayout2 contentLayout) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItmeAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, is used only for layout params. A true attachToParent requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.itme_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeAdapterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // This check is reached only when iv_cover was found, so a failure here always names
      // sl_layout.
      id = R.id.sl_layout;
      SideCornersLinearLayout2 contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout top element; any other root type throws ClassCastException
      // after both lookups succeed.
      return new ItmeAdapterViewBinding((FrameLayout) rootView, cover, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
