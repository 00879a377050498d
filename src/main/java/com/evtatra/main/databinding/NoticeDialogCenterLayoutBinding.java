/*
 * Wraps the notice_dialog_center_layout view tree in a holder that exposes its title text,
 * editable input and confirm text. inflate builds the tree and hands it to bind. bind finds the
 * three children and fails fast with a NullPointerException that names the first one absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class NoticeDialogCenterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView confirmView;

  public NoticeDialogCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EditText inputView, @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notice_dialog_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogCenterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order titleView, inputView, confirmView decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      return new NoticeDialogCenterLayoutBinding((ConstraintLayout) rootView, titleView, inputView,
          confirmView);
    }
    // getResourceName turns the stored numeric id into a readable name, for example one ending in
    // id/confirmView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
