/*
 * Binds itme_video_adapter_view, a FrameLayout root with a cover ImageView, a
 * SideCornersLinearLayout2 container and an AppCompatTextView exposed as titleText. inflate
 * creates the tree and calls bind, which resolves the three ids in order. If a child is missing,
 * bind throws NullPointerException naming the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SideCornersLinearLayout2;

public final class ItmeVideoAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SideCornersLinearLayout2 contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public ItmeVideoAdapterViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView cover,
      @NonNull SideCornersLinearLayout2 contentLayout, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItmeVideoAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeVideoAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when non-null, only supplies layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.itme_video_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeVideoAdapterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Three checks run in the order iv_cover, sl_layout, tv_time. For example, with the cover
      // present and sl_layout missing, id is sl_layout when the block exits, and that name is
      // thrown.
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SideCornersLinearLayout2 contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // tv_time must hold an AppCompatTextView or a subclass, and it is exposed as titleText.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException after the
      // lookups pass.
      return new ItmeVideoAdapterViewBinding((FrameLayout) rootView, cover, contentLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
