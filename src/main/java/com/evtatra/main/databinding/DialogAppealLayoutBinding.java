package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the appeal dialog's views. The constructor only stores the given views and checks nothing,
 * so callers must pass non-null views from the same inflated layout.
 */
public final class DialogAppealLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final Button submitButton;

  public DialogAppealLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EditText contentInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentInput = contentInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
