/*
 * Binds the activity_bind_email layout, exposing its root ConstraintLayout and five child views,
 * among them a ToyEditText and a ToyTimeCountEditText from this app's widget package. inflate
 * creates the view tree, and bind resolves each child by id in the order imageView, iv_icon,
 * emailView, textView, time_count_edit_text. The first id that cannot be found ends the lookup and
 * is reported in a NullPointerException, so a layout edit that drops or renames any of these ids
 * breaks binding at runtime.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.iv_icon.
   */
  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Bound from R.id.emailView.
   */
  @NonNull
  public final ToyEditText emailEditText;

  @NonNull
  public final TextView textView;

  /**
   * Bound from R.id.time_count_edit_text; the layout's view must be this class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final ToyTimeCountEditText timeCountEditText;

  /**
   * Stores the views exactly as bind passes them, in parameter order.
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

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent-derived layout params, while
    // bind still receives the new root.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked only after imageView was found, so a layout missing both reports R.id.imageView.
      id = R.id.iv_icon;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.emailView;
      ToyEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_count_edit_text;
      ToyTimeCountEditText timeCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeCountEditText == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull fields.
      return new ActivityBindEmailBinding((ConstraintLayout) rootView, imageView, iconImageView,
          emailEditText, textView, timeCountEditText);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
