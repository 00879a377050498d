/*
 * Binds fragment_tab_relation, a ConstraintLayout whose only bound child is the DandelionView at
 * R.id.dandelion_view. inflate builds the tree, and bind checks that one id before building the
 * binding.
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
import com.evtatra.main.explore.widget.DandelionView;

public final class FragmentTabRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as DandelionView; a different view class at R.id.dandelion_view fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final DandelionView dandelionView;

  public FragmentTabRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DandelionView dandelionView) {
    this.rootView = rootView;
    this.dandelionView = dandelionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout as the returned view; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_tab_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dandelion_view;
      DandelionView dandelionView = ViewBindings.findChildViewById(rootView, id);
      if (dandelionView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so with a wrong root type the exception is
      // ClassCastException rather than NullPointerException.
      return new FragmentTabRelationBinding((ConstraintLayout) rootView, dandelionView);
    }
    // With only one lookup, id can only be R.id.dandelion_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
