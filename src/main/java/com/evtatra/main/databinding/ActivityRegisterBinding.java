package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * Holds every view of the register layout. The two Layer fields are ConstraintLayout helpers that
 * group views so they can be transformed or shown together.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ToyTimeCountEditText codeCountInput;

  @NonNull
  public final ToyEditText codeInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final ToyEditText phoneInput;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order. Callers must match this signature, since
   * several arguments share the types TextView, ToyEditText and Layer, and a swap would still
   * compile.
   */
  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintText,
      @NonNull ImageView titleBack, @NonNull Layer layer, @NonNull AppCompatImageView arrowIcon,
      @NonNull TextView labelText, @NonNull TextView sendCodeText, @NonNull ToyEditText phoneInput,
      @NonNull ToyEditText codeInput, @NonNull TextView titleText,
      @NonNull ToyTimeCountEditText codeCountInput, @NonNull Layer layer2) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.titleBack = titleBack;
    this.layer = layer;
    this.arrowIcon = arrowIcon;
    this.labelText = labelText;
    this.sendCodeText = sendCodeText;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.titleText = titleText;
    this.codeCountInput = codeCountInput;
    this.layer2 = layer2;
  }

  /**
   * Returns the ConstraintLayout root, the view an activity passes to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
