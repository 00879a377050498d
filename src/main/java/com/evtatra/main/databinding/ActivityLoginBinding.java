package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 * Seven TextView fields are told apart only by ordinal names. The account, password and code
 * inputs are named ToyEditText fields.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ToyEditText accountEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ToyEditText passwordEditText;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final AppCompatTextView linkTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ToyEditText codeEditText;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Sixteen arguments, many of them TextView, are assigned by position. Inserting or reordering a
   * parameter shifts every later TextView field without any compile error.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull AppCompatImageView iconImageView, @NonNull ToyEditText accountEditText,
      @NonNull AppCompatTextView titleTextView, @NonNull ToyEditText passwordEditText,
      @NonNull TextView thirdTextView, @NonNull AppCompatTextView linkTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull Layer layer,
      @NonNull CheckBox checkBox, @NonNull TextView sixthTextView,
      @NonNull ToyEditText codeEditText, @NonNull TextView seventhTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.iconImageView = iconImageView;
    this.accountEditText = accountEditText;
    this.titleTextView = titleTextView;
    this.passwordEditText = passwordEditText;
    this.thirdTextView = thirdTextView;
    this.linkTextView = linkTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.layer = layer;
    this.checkBox = checkBox;
    this.sixthTextView = sixthTextView;
    this.codeEditText = codeEditText;
    this.seventhTextView = seventhTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
