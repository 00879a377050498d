/*
 * Holds typed references to the twelve views of the activity_account_binding layout, so callers
 * can use them without their own findViewById calls. A caller gets an instance through inflate,
 * which builds the layout and hands the root to bind, or calls bind directly on a root it already
 * has. bind looks up the eleven child views in a fixed order and throws NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout because bind casts it,
 * and every field is final and set once in the constructor.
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

public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToyEditText firstEditText;

  /**
   * Bound from R.id.secondView, an id that does not follow this field's name.
   */
  @NonNull
  public final ToyEditText secondEditText;

  /**
   * Bound from R.id.firstView.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.iv_arrow; a view of another class under that id would fail the cast when bind
   * assigns it.
   */
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Bound from R.id.layerView.
   */
  @NonNull
  public final Layer layer;

  /**
   * Bound from R.id.thirdView.
   */
  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ToyEditText thirdEditText;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * found.
   */
  public ActivityAccountBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToyEditText firstEditText, @NonNull ToyEditText secondEditText,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView arrowImageView, @NonNull TextView secondTextView,
      @NonNull Layer layer, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull ToyEditText thirdEditText) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.arrowImageView = arrowImageView;
    this.secondTextView = secondTextView;
    this.layer = layer;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.thirdEditText = thirdEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the layout's outermost view, the one to pass to setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * itself.
   */
  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the lines below, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the eleven ids is absent under rootView, and with
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that was not found;
    // for example, if R.id.secondView is absent, the block exits after the second lookup and the
    // message names that id.
    missingId: {
      id = R.id.firstEditText;
      ToyEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondView;
      ToyEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.firstView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.layerView;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.thirdView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      ToyEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new ActivityAccountBindingBinding((ConstraintLayout) rootView, firstEditText,
          secondEditText, firstTextView, imageView, arrowImageView, secondTextView, layer,
          thirdTextView, fourthTextView, fifthTextView, thirdEditText);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
