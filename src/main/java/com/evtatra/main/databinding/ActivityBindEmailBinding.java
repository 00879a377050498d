package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * The email field is a plain ToyEditText. timeCountEditText is a separate ToyTimeCountEditText, so
 * the two fields are not interchangeable.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ToyEditText emailEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToyTimeCountEditText timeCountEditText;

  /**
   * Parameters follow the field order. imageView and iconImageView have different declared types,
   * so the compiler catches a mix-up between them.
   */
  public ActivityBindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView iconImageView,
      @NonNull ToyEditText emailEditText, @NonNull TextView textView,
      @NonNull ToyTimeCountEditText timeCountEditText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconImageView = iconImageView;
    this.emailEditText = emailEditText;
    this.textView = textView;
    this.timeCountEditText = timeCountEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
