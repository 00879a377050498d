/*
 * Binds the activity_change_password layout: a ConstraintLayout root, an ImageView, an
 * AppCompatImageView under R.id.iv_back, three ToyEditText fields and an AppCompatTextView.
 * inflate builds the tree and passes the root to bind. bind looks up each child in declaration
 * order and either builds the binding with all six or throws NullPointerException for the first
 * missing id. The fields are final, so a binding always reflects the views present at bind time.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;

/**
 *修改密码
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * Bound from R.id.firstEditText.
   */
  @NonNull
  public final ToyEditText firstEditText;

  /**
   * Bound from R.id.secondView.
   */
  @NonNull
  public final ToyEditText secondEditText;

  /**
   * AppCompatTextView here, not a plain TextView, so the layout's R.id.textView must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Bound from R.id.thirdView.
   */
  @NonNull
  public final ToyEditText thirdEditText;

  /**
   * The three ToyEditText parameters share a type, so position alone decides which field each view
   * lands in.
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

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attach step below stays explicit and optional.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // From here on, id tracks each lookup so the failure message can name it.
      id = R.id.iv_back;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      ToyEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      // The same id serves other layouts in this package; the lookup is limited to descendants of
      // rootView.
      id = R.id.secondView;
      ToyEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ToyEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      // The three ToyEditText arguments share a type, so their order here is all that ties each
      // one to its field.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, imageView,
          backImageView, firstEditText, secondEditText, textView, thirdEditText);
    }
    // Example: if R.id.thirdView is absent, five lookups succeed, id still holds R.id.thirdView,
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
