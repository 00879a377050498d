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

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding never points at a different view later.
 */
public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyEditText firstEditText;

  @NonNull
  public final ToyEditText secondEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ToyEditText thirdEditText;

  /**
   * Arguments are stored one for one in the same order. Swapping two views of the same type here
   * would still compile, but it would wire the wrong widget.
   */
  public ActivityAccountBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToyEditText firstEditText, @NonNull ToyEditText secondEditText,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView arrowImageView, @NonNull TextView secondTextView,
      @NonNull Layer layer, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull ToyEditText thirdEditText) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.arrowImageView = arrowImageView;
    this.secondTextView = secondTextView;
    this.layer = layer;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.thirdEditText = thirdEditText;
  }

  /**
   * Returns the same ConstraintLayout that was passed in as rootView. Callers hand this view to
   * the host as its content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
