package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Holds the set-password screen's views: two ToyEditText inputs and a CheckBox named passwordShow.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyEditText confirmInput;

  @NonNull
  public final AppCompatImageView imageView41;

  @NonNull
  public final ToyEditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final CheckBox passwordShow;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText2;

  /**
   * confirmInput and passwordInput share the type ToyEditText, so passing them in the wrong order
   * would compile and then wire each field to the other view.
   */
  public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleBack, @NonNull AppCompatImageView imageView41,
      @NonNull ToyEditText confirmInput, @NonNull TextView passwordLabel,
      @NonNull CheckBox passwordShow, @NonNull ToyEditText passwordInput,
      @NonNull TextView titleText2) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.imageView41 = imageView41;
    this.confirmInput = confirmInput;
    this.passwordLabel = passwordLabel;
    this.passwordShow = passwordShow;
    this.passwordInput = passwordInput;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
