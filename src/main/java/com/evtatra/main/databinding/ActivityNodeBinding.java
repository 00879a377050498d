/*
 * Binds the activity_node layout, whose root, unlike most bindings here, is a RelativeLayout. It
 * holds a Button, a TOYEmptyLayout and a RecyclerView, which bind looks up by R.id.button,
 * R.id.emptyLayout and R.id.recyclerView in that order. A missing id stops the lookup and is named
 * in a NullPointerException; the root must be a RelativeLayout because bind casts it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivityNodeBinding implements ViewBinding {
  /**
   * Declared as a RelativeLayout, so getRoot returns that view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityNodeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below is the optional attach step.
    View root = inflater.inflate(R.layout.activity_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Looked up only if the button was found.
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is a ConstraintLayout or any other class that
      // is not a RelativeLayout.
      return new ActivityNodeBinding((RelativeLayout) rootView, button, emptyLayout, recyclerView);
    }
    // id names the last attempted lookup, for example R.id.recyclerView if only that one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
