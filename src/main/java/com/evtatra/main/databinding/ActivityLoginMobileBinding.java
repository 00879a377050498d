/*
 * Binds the activity_login_mobile layout: a ConstraintLayout root with twelve required children,
 * among them a ToyEditText, a ToyTimeCountEditText, a CheckBox and a Layer helper. inflate creates
 * the tree without attaching it, adds it to the parent on request, and passes the root to bind.
 * bind resolves the twelve ids in a fixed order under the root; the first null result stops the
 * lookup, and that id's resource name goes into a NullPointerException. Several ids, such as
 * R.id.firstView, R.id.layerView and R.id.time_count_edit_text, are shared with other layouts in
 * this package, and each is resolved only under its own root.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

public final class ActivityLoginMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.firstView.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.secondView.
   */
  @NonNull
  public final TextView secondTextView;

  /**
   * Bound from R.id.app_compat_text_view.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Bound from R.id.thirdView.
   */
  @NonNull
  public final TextView thirdTextView;

  /**
   * Bound from R.id.layerView.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Bound from R.id.iv_icon.
   */
  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Bound from R.id.mobileView.
   */
  @NonNull
  public final ToyEditText mobileEditText;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Bound from R.id.time_count_edit_text.
   */
  @NonNull
  public final ToyTimeCountEditText timeCountEditText;

  /**
   * The five TextView parameters are positional, so the argument order in bind alone decides which
   * view each field holds.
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

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attachment is done below when requested.
    View root = inflater.inflate(R.layout.activity_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the fields are declared.
    missingId: {
      id = R.id.firstView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.layerView;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Bound as a ToyEditText; the layout's R.id.mobileView must be that class.
      id = R.id.mobileView;
      ToyEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // The last of the twelve lookups; reaching the return below needs all of them to be
      // non-null.
      id = R.id.time_count_edit_text;
      ToyTimeCountEditText timeCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeCountEditText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityLoginMobileBinding((ConstraintLayout) rootView, firstTextView, imageView,
          secondTextView, appCompatTextView, thirdTextView, layer, checkBox, fourthTextView,
          iconImageView, mobileEditText, fifthTextView, timeCountEditText);
    }
    // Example: if R.id.mobileView is missing, nine lookups succeed and id still holds
    // R.id.mobileView when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
