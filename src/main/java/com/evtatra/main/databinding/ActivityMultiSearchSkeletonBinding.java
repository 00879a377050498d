/*
 * Binds the activity_multi_search_skeleton layout, whose root is a ConstraintLayout. bind looks up
 * seven child ids, tv_content1 through tv_content6 and tv_titleView, and throws
 * NullPointerException naming the first one it cannot find; the children it finds are not stored
 * in the binding. The only field besides rootView, secondLayout, is the root itself after a cast.
 * Here bind is declared before the two inflate overloads, which still call it as their last step.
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

public final class ActivityMultiSearchSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the same object as rootView, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  public ActivityMultiSearchSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSearchSkeletonBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // Casting here throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout secondLayout = (ConstraintLayout) rootView;

      // These lookups are typed only as View, so any view class passes as long as the id exists.
      id = R.id.tv_content1;
      View tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      View tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      View tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      View tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      View tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      View tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      // The seventh and last check; its absence is reported only when all six content ids exist.
      id = R.id.tv_titleView;
      View tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // secondLayout is the same cast root, so the constructor receives one object twice.
      return new ActivityMultiSearchSkeletonBinding((ConstraintLayout) rootView, secondLayout);
    }
    // Example: without R.id.tv_content3, the first two checks pass and the message names
    // tv_content3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMultiSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root from this inflate is the one bind casts and checks.
    View root = inflater.inflate(R.layout.activity_multi_search_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
