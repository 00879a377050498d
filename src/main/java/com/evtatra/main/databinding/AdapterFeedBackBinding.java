/*
 * Binds the adapter_feed_back layout, whose root must be a SideCornersLinearLayout, to two
 * children: an SldeCornersImagView from iv_feed_back and a TextView from tv_feed_back. inflate
 * delegates to bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SideCornersLinearLayout;
import com.evtatra.main.widget.SldeCornersImagView;

public final class AdapterFeedBackBinding implements ViewBinding {
  @NonNull
  public final SideCornersLinearLayout rootView;

  @NonNull
  public final SldeCornersImagView ivFeedBack;

  @NonNull
  public final TextView tvFeedBack;

  public AdapterFeedBackBinding(@NonNull SideCornersLinearLayout rootView,
      @NonNull SldeCornersImagView ivFeedBack, @NonNull TextView tvFeedBack) {
    this.rootView = rootView;
    this.ivFeedBack = ivFeedBack;
    this.tvFeedBack = tvFeedBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params built by parent while the
    // root, not parent, is returned; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_feed_back is checked first, so if both views are absent the message names it.
    missingId: {
      id = R.id.iv_feed_back;
      SldeCornersImagView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a
      // SideCornersLinearLayout.
      return new AdapterFeedBackBinding((SideCornersLinearLayout) rootView, ivFeedBack, tvFeedBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
