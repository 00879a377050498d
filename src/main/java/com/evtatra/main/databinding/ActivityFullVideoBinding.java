/*
 * Binds the activity_full_video layout: a root ConstraintLayout, an ImageView, a nested
 * ConstraintLayout, a MyPlayerControlView from the app's media package and a FrameLayout. bind
 * finds those four children by id in that order and returns a binding only when all of them exist.
 * A missing one ends the lookup with a NullPointerException naming its id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.media.business.MyPlayerControlView;

public final class ActivityFullVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A separate ConstraintLayout inside the root, found under R.id.contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Must be a MyPlayerControlView in the layout, since bind assigns the found view to that type.
   */
  @NonNull
  public final MyPlayerControlView playerControlView;

  /**
   * Bound from R.id.frame_layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public ActivityFullVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull MyPlayerControlView playerControlView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.playerControlView = playerControlView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it yet.
    View root = inflater.inflate(R.layout.activity_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id names the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both rootView and this view are ConstraintLayouts; only the id tells them apart.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      MyPlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The argument order follows the constructor: imageView, contentLayout, playerControlView,
      // frameLayout.
      return new ActivityFullVideoBinding((ConstraintLayout) rootView, imageView, contentLayout,
          playerControlView, frameLayout);
    }
    // Runs only when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
