/*
 * Binds the activity_notice_detail layout. inflate creates the view tree, and bind finds the three
 * TextViews titleView, timeView and contentView under its ConstraintLayout root. The lookups run
 * in that order, and the first absent id ends bind with a NullPointerException naming it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  /**
   * Assigns the fields with no checks; only bind ensures that the views exist.
   */
  public ActivityNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull TextView timeView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is added to parent only by addView below and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup; for example, if titleView is found but timeView is not, id
    // equals R.id.timeView when the block is left.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, titleView, timeView,
          contentView);
    }
    // Reached only by a break; the message carries the package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
