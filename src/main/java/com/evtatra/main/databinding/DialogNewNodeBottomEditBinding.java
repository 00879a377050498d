/*
 * Binds dialog_new_node_bottom_edit to its ConstraintLayout root and the TOYInputLayout at
 * R.id.til_edit. The one-argument inflate does its own lookup and construction instead of
 * delegating to the three-argument overload and bind. Both paths still inflate the same layout,
 * require the same id and build the same kind of binding.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYInputLayout;

public final class DialogNewNodeBottomEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYInputLayout inputLayout;

  public DialogNewNodeBottomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static DialogNewNodeBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_new_node_bottom_edit, null, false);
    // The cast happens before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before til_edit is even checked. bind does these two steps in the reverse
    // order.
    ConstraintLayout rootView = (ConstraintLayout) root;
    int id = R.id.til_edit;
    TOYInputLayout inputLayout = ViewBindings.findChildViewById(root, id);
    if (inputLayout == null) {
      // Inline error path: it builds the same message as bind does, from the root's resources.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogNewNodeBottomEditBinding(rootView, inputLayout);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewNodeBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params. The one-argument overload above uses null instead and
    // never calls this method.
    View root = inflater.inflate(R.layout.dialog_new_node_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewNodeBottomEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.til_edit;
      TOYInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new DialogNewNodeBottomEditBinding((ConstraintLayout) rootView, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
