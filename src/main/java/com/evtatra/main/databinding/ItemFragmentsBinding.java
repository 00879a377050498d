/*
 * Binds item_fragments: a ConstraintLayout root with two EditTexts, two LinearLayouts and five
 * ImageViews. inflate builds the tree from R.layout.item_fragments and passes it to bind. bind
 * resolves nine ids in a fixed order and passes the views to the constructor in the same order.
 * The first id that resolves to null stops the lookups and is named in a NullPointerException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * View binding for the fragments item.
 */
public final class ItemFragmentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText titleView;

  /**
   * Comes from R.id.connection_pre_view; connectionNextView comes from R.id.connection_next_view.
   */
  @NonNull
  public final ImageView connectionPreView;

  @NonNull
  public final ImageView connectionNextView;

  /**
   * An EditText under R.id.connection_line_editView.
   */
  @NonNull
  public final EditText connectionLineEditView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Holds an ImageView found under R.id.textView, so the field's type is ImageView even though its
   * name suggests text.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView tagView;

  public ItemFragmentsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText titleView,
      @NonNull ImageView connectionPreView, @NonNull ImageView connectionNextView,
      @NonNull EditText connectionLineEditView, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout textLayout, @NonNull ImageView textView, @NonNull ImageView cameraView,
      @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.connectionPreView = connectionPreView;
    this.connectionNextView = connectionNextView;
    this.connectionLineEditView = connectionLineEditView;
    this.tagLayout = tagLayout;
    this.textLayout = textLayout;
    this.textView = textView;
    this.cameraView = cameraView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.item_fragments, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With nine lookups, the order decides which id is reported when several are absent. For
    // example, if tagLayout and cameraView are both missing, the lookups stop at tagLayout after
    // four successes and the message names tagLayout.
    missingId: {
      id = R.id.titleView;
      EditText titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.connection_pre_view;
      ImageView connectionPreView = ViewBindings.findChildViewById(rootView, id);
      if (connectionPreView == null) {
        break missingId;
      }

      id = R.id.connection_next_view;
      ImageView connectionNextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionNextView == null) {
        break missingId;
      }

      // This id mixes underscores with camel case, and R.id.connection_line_editView must match it
      // exactly.
      id = R.id.connection_line_editView;
      EditText connectionLineEditView = ViewBindings.findChildViewById(rootView, id);
      if (connectionLineEditView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The generic lookup infers ImageView from the declared variable, so the view under
      // R.id.textView has to be an ImageView or the assignment throws a ClassCastException.
      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      ImageView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.tagView;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null views.
      return new ItemFragmentsBinding((ConstraintLayout) rootView, titleView, connectionPreView,
          connectionNextView, connectionLineEditView, tagLayout, textLayout, textView, cameraView,
          tagView);
    }
    // The message uses the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
