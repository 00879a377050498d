package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the name input popup: title, hint, input field and cancel and confirm buttons.
 */
public final class PopExporInputNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  /**
   * inputLayout and buttonLayout are containers; read or write text only through the TextView and
   * EditText fields.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText nameInput;

  // The second view is accepted but not kept.
  public PopExporInputNameBinding(@NonNull FrameLayout rootView, @NonNull TextView view,
      @NonNull TextView titleView, @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView hintView, @NonNull EditText nameInput) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.inputLayout = inputLayout;
    this.buttonLayout = buttonLayout;
    this.hintView = hintView;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer FrameLayout passed as rootView.
    return rootView;
  }

}
