package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;

/**
 *修改密码
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Three ToyEditText fields are told apart only by their first, second and third names.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ToyEditText firstEditText;

  @NonNull
  public final ToyEditText secondEditText;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ToyEditText thirdEditText;

  /**
   * The three ToyEditText arguments can be swapped without a compile error. Their order must match
   * how callers use firstEditText, secondEditText and thirdEditText.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView backImageView,
      @NonNull ToyEditText firstEditText, @NonNull ToyEditText secondEditText,
      @NonNull AppCompatTextView textView, @NonNull ToyEditText thirdEditText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.backImageView = backImageView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.textView = textView;
    this.thirdEditText = thirdEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
