/*
 * Binds the activity_register layout, whose root must be a ConstraintLayout, to eleven typed
 * children. inflate creates the tree and passes the root to bind, which looks each child up by id
 * in a fixed order and builds the binding, or throws a NullPointerException naming the first
 * missing id. Several field names differ from their ids: hintText comes from hint, layer from
 * layerView, labelText from labelView, arrowIcon from iv_arrow and codeInput from codeView.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ToyTimeCountEditText codeCountInput;

  @NonNull
  public final ToyEditText codeInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final ToyEditText phoneInput;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order. layer and layer2
   * share the Layer type, phoneInput and codeInput share ToyEditText, and four parameters are
   * TextViews, so swapping same-typed arguments compiles but binds the wrong views.
   */
  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintText,
      @NonNull ImageView titleBack, @NonNull Layer layer, @NonNull AppCompatImageView arrowIcon,
      @NonNull TextView labelText, @NonNull TextView sendCodeText, @NonNull ToyEditText phoneInput,
      @NonNull ToyEditText codeInput, @NonNull TextView titleText,
      @NonNull ToyTimeCountEditText codeCountInput, @NonNull Layer layer2) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.titleBack = titleBack;
    this.layer = layer;
    this.arrowIcon = arrowIcon;
    this.labelText = labelText;
    this.sendCodeText = sendCodeText;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.titleText = titleText;
    this.codeCountInput = codeCountInput;
    this.layer2 = layer2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the root view, not parent; parent only shapes
    // the root's layout params, and the optional addView does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id first, so on a break id still names the lookup that returned null; for
    // example, if phone_input is absent, the six earlier lookups succeed and the message names
    // phone_input.
    missingId: {
      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.layerView;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.phone_input;
      ToyEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.codeView;
      ToyEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.code_count_input;
      ToyTimeCountEditText codeCountInput = ViewBindings.findChildViewById(rootView, id);
      if (codeCountInput == null) {
        break missingId;
      }

      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the cast fails with a ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, hintText, titleBack, layer,
          arrowIcon, labelText, sendCodeText, phoneInput, codeInput, titleText, codeCountInput,
          layer2);
    }
    // Reached only after a break from the block above; resolves the failing int id to its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
