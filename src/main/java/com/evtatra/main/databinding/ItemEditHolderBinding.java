/*
 * Binds item_edit_holder and exposes only its ConstraintLayout root. bind does no child lookups;
 * it rejects a null root and casts the rest.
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

public final class ItemEditHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEditHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root, although attaching happens
    // only below.
    View root = inflater.inflate(R.layout.item_edit_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditHolderBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a null root from being stored and
    // later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemEditHolderBinding((ConstraintLayout) rootView);
  }
}
