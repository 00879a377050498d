/*
 * Wraps the appeal dialog layout: inflate reads dialog_appeal_layout, and bind finds a title
 * TextView, an EditText, a Button and a counter TextView beneath the root and stores them, with
 * the ConstraintLayout root, in final fields. Callers should use inflate or bind rather than the
 * constructor, because only bind checks that every view exists. getRoot returns the same root view
 * that bind was given.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class DialogAppealLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView countText;

  public DialogAppealLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EditText contentInput, @NonNull Button submitButton,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentInput = contentInput;
    this.submitButton = submitButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by the explicit addView below
    // when attachToParent is true, and bind runs after that, so a missing id throws with the view
    // already added.
    View root = inflater.inflate(R.layout.dialog_appeal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.submitView;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogAppealLayoutBinding((ConstraintLayout) rootView, titleView, contentInput,
          submitButton, countText);
    }
    // id still holds the lookup that failed. For example, if titleView is found but R.id.content
    // is not, the message names content rather than titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
