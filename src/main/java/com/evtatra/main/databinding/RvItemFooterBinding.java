/*
 * Binds the rv_item_footer layout, exposing only its RelativeLayout root; inflate delegates to
 * bind, which performs no child lookups.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evtatra.main.R;

public final class RvItemFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RvItemFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFooterBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, so the failure is raised
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root of any other type throws ClassCastException.
    return new RvItemFooterBinding((RelativeLayout) rootView);
  }
}
