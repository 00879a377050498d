/*
 * Binds the layout_pop_list layout, a FrameLayout root holding a HeaderAndFooterRecyclerView found
 * by id. inflate inflates without attaching, optionally adds the root to parent, then calls bind.
 * bind throws a NullPointerException naming the id when the list is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

public final class LayoutPopListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerview;

  public LayoutPopListBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderAndFooterRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps parent only as the source of LayoutParams. The explicit
   * addView is the single attach step, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerview;
      HeaderAndFooterRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast runs only after the list is found, so a root that is not a FrameLayout fails with
      // ClassCastException at that point.
      return new LayoutPopListBinding((FrameLayout) rootView, recyclerview);
    }
    // This line is reached only through the break, so id is always R.id.recyclerview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
