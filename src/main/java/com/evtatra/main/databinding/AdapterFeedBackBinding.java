package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout;
import com.evtatra.main.widget.SldeCornersImagView;

/**
 * Binding for one feedback list item. Its root is a SideCornersLinearLayout rather than a plain
 * platform layout.
 */
public final class AdapterFeedBackBinding implements ViewBinding {
  @NonNull
  public final SideCornersLinearLayout rootView;

  @NonNull
  public final SldeCornersImagView ivFeedBack;

  @NonNull
  public final TextView tvFeedBack;

  /**
   * Stores the item root, the image view and the text view exactly as passed.
   */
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

}
