package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the generic dialog's views: a title, a message, a remark and three buttons. None of them
 * are checked, so callers must pass the matching views of one layout.
 */
public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
}
