package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an editable content row: an input field with title and hint text.
 */
public final class ItemEditContentHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Stores the views as given. Input listeners and limits are set by the caller.
   */
  public ItemEditContentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView titleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
