/*
 * Binds the switch_host_layout layout, exposing three RadioButtons named qaButton, preButton and
 * onlineButton plus a RadioGroup, under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind requires all four ids and throws a NullPointerException naming the first
 * one missing. Selection state and check listeners are not touched here.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class SwitchHostLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton qaButton;

  @NonNull
  public final RadioButton preButton;

  @NonNull
  public final RadioButton onlineButton;

  /**
   * A RadioGroup from id radioGroup; it is stored separately from the buttons, and bind does not
   * check that the buttons are its children.
   */
  @NonNull
  public final RadioGroup radioGroup;

  public SwitchHostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton qaButton, @NonNull RadioButton preButton,
      @NonNull RadioButton onlineButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.qaButton = qaButton;
    this.preButton = preButton;
    this.onlineButton = onlineButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.switch_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchHostLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The buttons are checked before the group, so a missing group is reported only when all three
    // buttons exist.
    missingId: {
      id = R.id.qaButton;
      RadioButton qaButton = ViewBindings.findChildViewById(rootView, id);
      if (qaButton == null) {
        break missingId;
      }

      id = R.id.preButton;
      RadioButton preButton = ViewBindings.findChildViewById(rootView, id);
      if (preButton == null) {
        break missingId;
      }

      id = R.id.onlineButton;
      RadioButton onlineButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SwitchHostLayoutBinding((ConstraintLayout) rootView, qaButton, preButton,
          onlineButton, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
