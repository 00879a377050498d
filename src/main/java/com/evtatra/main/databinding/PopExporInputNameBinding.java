/*
 * Binds the pop_expor_input_name layout. It exposes title, cancel, confirm and hint texts, two
 * ConstraintLayout containers and an EditText under a FrameLayout root. inflate creates the tree
 * and hands it to bind. bind requires nine ids in order and throws a NullPointerException that
 * names the first one missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class PopExporInputNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  /**
   * A ConstraintLayout from id inputView; the EditText is nameInput, from id nameView.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * A ConstraintLayout from id button, not a Button widget.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView hintView;

  /**
   * An EditText from id nameView.
   */
  @NonNull
  public final EditText nameInput;

  // The second view is accepted but not kept.
  public PopExporInputNameBinding(@NonNull FrameLayout rootView, @NonNull TextView view,
      @NonNull TextView titleView, @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView hintView, @NonNull EditText nameInput) {
    // Assigns references only; no text, hint or listener is set here.
    this.rootView = rootView;
    this.titleView = titleView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.inputLayout = inputLayout;
    this.buttonLayout = buttonLayout;
    this.hintView = hintView;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExporInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout parameters from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExporInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_expor_input_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExporInputNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id view must exist for bind to succeed, even though the resulting object keeps no
      // reference to it.
      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.inputView;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.button;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new PopExporInputNameBinding((FrameLayout) rootView, view, titleView, cancelView,
          confirmView, inputLayout, buttonLayout, hintView, nameInput);
    }
    // For example, the message ends in id/hint when the hint text is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
