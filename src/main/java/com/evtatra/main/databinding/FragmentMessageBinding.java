/*
 * Binds fragment_message, a ConstraintLayout with a TOYEmptyLayout, a RecyclerView and a
 * SmartRefreshLayout. Besides the inflate overloads that end in bind, a two-argument inflate
 * repeats the three lookups inline and never attaches to parent. Every path requires emptyLayout,
 * mRecyclerView and smartRefreshLayout in that order and throws a NullPointerException naming the
 * first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From R.id.emptyLayout; each field in this class shares its id's name.
   */
  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Behaves like inflate(inflater, parent, false): parent lends layout params, the root is not
   * attached, and the same three ids are required. Id changes must be made here as well as in
   * bind.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    int id;
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(root, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // root here is the inflated layout itself, since attachToRoot was false, so it is the view
      // cast to ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) root, emptyLayout, mRecyclerView,
          smartRefreshLayout);
    }
    // For example, if emptyLayout and mRecyclerView exist but smartRefreshLayout does not, the
    // message names smartRefreshLayout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the three-argument overload with a null parent, so no parent layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only if asked, so attaching is a separate step after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Only reached once the three lookups succeed; the root cast is the final check.
      return new FragmentMessageBinding((ConstraintLayout) rootView, emptyLayout, mRecyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
