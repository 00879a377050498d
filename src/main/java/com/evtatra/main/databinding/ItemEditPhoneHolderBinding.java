package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a phone edit row, holding only the phone input field.
 */
public final class ItemEditPhoneHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneEditText;

  /**
   * Stores the root and the phone field. No input type or format is set here.
   */
  public ItemEditPhoneHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
