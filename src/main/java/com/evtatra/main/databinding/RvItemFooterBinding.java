package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The footer row keeps only its root; it has no child view fields.
 */
public final class RvItemFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The root must be a RelativeLayout.
   */
  public RvItemFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
