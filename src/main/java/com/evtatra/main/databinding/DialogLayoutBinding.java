/*
 * Binds dialog_layout, a ConstraintLayout holding three Buttons and three TextViews. inflate
 * creates the tree, and bind resolves btn_confirm, dialog_checked, dialog_title, dialog_unchecked,
 * message and remark in that order, throwing a NullPointerException that names the first absent
 * id. The public final fields let callers set text and listeners directly; nothing in this class
 * attaches any behaviour.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from R.id.btn_confirm; each of the other fields is the camel-case form of its id.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final Button dialogChecked;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogUnchecked;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView remark;

  public DialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
      @NonNull Button dialogChecked, @NonNull TextView dialogTitle, @NonNull Button dialogUnchecked,
      @NonNull TextView message, @NonNull TextView remark) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dialogChecked = dialogChecked;
    this.dialogTitle = dialogTitle;
    this.dialogUnchecked = dialogUnchecked;
    this.message = message;
    this.remark = remark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no layout params from a parent until a caller
    // attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation returns, and before bind validates it.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run one at a time and the first null leaves the block. Later ids are never looked
    // up, so adding one missing view to the layout can expose the next.
    missingId: {
      id = R.id.btn_confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_checked;
      Button dialogChecked = ViewBindings.findChildViewById(rootView, id);
      if (dialogChecked == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_unchecked;
      Button dialogUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnchecked == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // All six children are non-null here, which is what makes the constructor's @NonNull
      // parameters hold.
      return new DialogLayoutBinding((ConstraintLayout) rootView, confirm, dialogChecked,
          dialogTitle, dialogUnchecked, message, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
