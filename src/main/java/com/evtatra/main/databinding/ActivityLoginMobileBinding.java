package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * Mobile login binding. The code input is a ToyTimeCountEditText, and the number input is a
 * ToyEditText.
 */
public final class ActivityLoginMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ToyEditText mobileEditText;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ToyTimeCountEditText timeCountEditText;

  /**
   * Five TextView arguments are assigned by position. Changing their order compiles but attaches
   * each field to a different view.
   */
  public ActivityLoginMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull TextView secondTextView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull TextView thirdTextView, @NonNull Layer layer, @NonNull CheckBox checkBox,
      @NonNull TextView fourthTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull ToyEditText mobileEditText, @NonNull TextView fifthTextView,
      @NonNull ToyTimeCountEditText timeCountEditText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.appCompatTextView = appCompatTextView;
    this.thirdTextView = thirdTextView;
    this.layer = layer;
    this.checkBox = checkBox;
    this.fourthTextView = fourthTextView;
    this.iconImageView = iconImageView;
    this.mobileEditText = mobileEditText;
    this.fifthTextView = fifthTextView;
    this.timeCountEditText = timeCountEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
