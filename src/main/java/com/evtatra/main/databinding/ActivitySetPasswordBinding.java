/*
 * Binds activity_set_password to seven typed children of a ConstraintLayout root. bind looks up
 * title_back, image_view41, confirmView, password_label, password_show, passwordTv and title_text2
 * in that order and throws on the first one missing; inflate delegates to bind. passwordInput
 * comes from the passwordTv id and confirmInput from confirmView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyEditText confirmInput;

  @NonNull
  public final AppCompatImageView imageView41;

  @NonNull
  public final ToyEditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final CheckBox passwordShow;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText2;

  /**
   * Parameters follow the lookup order in bind, not the field order; confirmInput and
   * passwordInput are both ToyEditText, so swapping them compiles and binds each field to the
   * other input.
   */
  public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleBack, @NonNull AppCompatImageView imageView41,
      @NonNull ToyEditText confirmInput, @NonNull TextView passwordLabel,
      @NonNull CheckBox passwordShow, @NonNull ToyEditText passwordInput,
      @NonNull TextView titleText2) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.imageView41 = imageView41;
    this.confirmInput = confirmInput;
    this.passwordLabel = passwordLabel;
    this.passwordShow = passwordShow;
    this.passwordInput = passwordInput;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root itself is returned; addView attaches afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If password_show were missing, four lookups succeed first and the break leaves id on
    // password_show, which the message then names.
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.image_view41;
      AppCompatImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.confirmView;
      ToyEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_show;
      CheckBox passwordShow = ViewBindings.findChildViewById(rootView, id);
      if (passwordShow == null) {
        break missingId;
      }

      id = R.id.passwordTv;
      ToyEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.title_text2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else a ClassCastException.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, titleBack, imageView41,
          confirmInput, passwordLabel, passwordShow, passwordInput, titleText2);
    }
    // Only reached after a break; names the missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
