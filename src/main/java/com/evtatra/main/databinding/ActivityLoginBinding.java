/*
 * Binds the activity_login layout, the largest in this group: a ConstraintLayout root with fifteen
 * required children, including three ToyEditText inputs, a CheckBox, a Layer helper and several
 * TextViews. inflate builds the tree and passes its root to bind, which resolves the fifteen ids
 * one after another and throws NullPointerException for the first id not found under the root.
 * Because many fields share a type, the constructor's parameter order is the only thing tying each
 * found view to its field. All references are final, so a new view tree needs a new binding.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.firstView.
   */
  @NonNull
  public final TextView firstTextView;

  /**
   * Bound from R.id.secondView.
   */
  @NonNull
  public final TextView secondTextView;

  /**
   * Bound from R.id.iv_icon.
   */
  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Bound from R.id.accountView.
   */
  @NonNull
  public final ToyEditText accountEditText;

  /**
   * Bound from R.id.tv_title as an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A ToyEditText, bound from R.id.passwordTv.
   */
  @NonNull
  public final ToyEditText passwordEditText;

  /**
   * Bound from R.id.thirdView.
   */
  @NonNull
  public final TextView thirdTextView;

  /**
   * Bound from R.id.tv_link as an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView linkTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * A ConstraintLayout Layer helper, bound from R.id.layerView and found like any other child
   * view.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView sixthTextView;

  /**
   * Bound from R.id.codeView.
   */
  @NonNull
  public final ToyEditText codeEditText;

  @NonNull
  public final TextView seventhTextView;

  /**
   * The seven TextView, two AppCompatTextView and three ToyEditText parameters are positional;
   * bind must pass them in this exact order.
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

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is the explicit step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With fifteen lookups, the last value assigned to id before a break is what identifies the
    // failing view.
    missingId: {
      id = R.id.firstView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.accountView;
      ToyEditText accountEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Looked up as a ToyEditText; a layout view of another class under this id fails at
      // assignment.
      id = R.id.passwordTv;
      ToyEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.thirdView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // Layer is a ConstraintLayout helper view, but it must be present like any other child.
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

      id = R.id.sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.codeView;
      ToyEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; views of the same type are told apart here
      // only by position.
      return new ActivityLoginBinding((ConstraintLayout) rootView, firstTextView, secondTextView,
          iconImageView, accountEditText, titleTextView, passwordEditText, thirdTextView,
          linkTextView, fourthTextView, fifthTextView, layer, checkBox, sixthTextView, codeEditText,
          seventhTextView);
    }
    // Example: if only R.id.codeView is absent, thirteen lookups succeed, the fourteenth breaks,
    // and the message names codeView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
