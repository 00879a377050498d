/*
 * Binds the activity_country layout, a ConstraintLayout with an ImageView and a
 * ContactRecyclerView from this app's widget package. inflate inflates without attaching,
 * optionally adds the view to the parent, and then calls bind. bind looks up R.id.imageView and
 * R.id.contact_recycler_view and throws NullPointerException if either is missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.ContactRecyclerView;

public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from R.id.contact_recycler_view; bind expects a ContactRecyclerView, not a plain
   * RecyclerView.
   */
  @NonNull
  public final ContactRecyclerView contactRecyclerView;

  public ActivityCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ContactRecyclerView contactRecyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contactRecyclerView = contactRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One failure path below serves both lookups.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Skipped entirely when R.id.imageView was missing, because the break leaves the block
      // first.
      id = R.id.contact_recycler_view;
      ContactRecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's type.
      return new ActivityCountryBinding((ConstraintLayout) rootView, imageView,
          contactRecyclerView);
    }
    // id holds whichever of the two ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
