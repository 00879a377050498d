/*
 * Binds activity_trace_moment to its ConstraintLayout root and one PullZoomRecyclerView, found
 * under the zoom id and stored as zoomList. inflate delegates to bind, which throws a
 * NullPointerException naming the id when the view is absent.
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
import com.evtatra.main.widget.PullZoomRecyclerView;

public final class ActivityTraceMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PullZoomRecyclerView zoomList;

  public ActivityTraceMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullZoomRecyclerView zoomList) {
    this.rootView = rootView;
    this.zoomList = zoomList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraceMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraceMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned; addView attaches afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trace_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraceMomentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The field is named zoomList but the lookup uses the zoom id; renaming either side needs
      // the other kept in step.
      id = R.id.zoom;
      PullZoomRecyclerView zoomList = ViewBindings.findChildViewById(rootView, id);
      if (zoomList == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityTraceMomentBinding((ConstraintLayout) rootView, zoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
