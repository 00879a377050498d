package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the centred notice dialog: a title, a text input and a confirm button.
 */
public final class NoticeDialogCenterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView confirmView;

  public NoticeDialogCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EditText inputView, @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, unchanged.
    return rootView;
  }
}
