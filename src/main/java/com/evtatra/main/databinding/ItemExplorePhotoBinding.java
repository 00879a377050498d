/*
 * Binds item_explore_photo: a SideCornersLinearLayout root holding a SldeCornersImagView and a
 * divider view. inflate creates the tree and calls bind. bind looks up photoView and then divider,
 * and either returns the binding or throws with the name of the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SideCornersLinearLayout;
import com.evtatra.main.widget.SldeCornersImagView;

public final class ItemExplorePhotoBinding implements ViewBinding {
  @NonNull
  public final SideCornersLinearLayout rootView;

  @NonNull
  public final SldeCornersImagView photoImage;

  /**
   * Typed as plain View, so the divider id can sit on a view of any class without a cast failure.
   */
  @NonNull
  public final View divider;

  public ItemExplorePhotoBinding(@NonNull SideCornersLinearLayout rootView,
      @NonNull SldeCornersImagView photoImage, @NonNull View divider) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_explore_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing photoView ends the lookups before divider is tried, so only photoView is reported.
    missingId: {
      id = R.id.photoView;
      SldeCornersImagView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to SideCornersLinearLayout, which throws for any other root class.
      return new ItemExplorePhotoBinding((SideCornersLinearLayout) rootView, photoImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
