/*
 * Wraps the statistics_layout2 resource in typed fields: a ConstraintLayout root and six TextViews
 * for fragment, connection, image, video and audio counts plus audioTitleView. inflate creates the
 * views and optionally adds them to a parent, then bind looks up each child by id. A missing child
 * raises a NullPointerException that names its resource, so callers get either a complete binding
 * or an exception.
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

public final class StatisticsLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCountView;

  @NonNull
  public final TextView connectionCountView;

  @NonNull
  public final TextView imageCountView;

  @NonNull
  public final TextView videoCountView;

  @NonNull
  public final TextView audioCountView;

  @NonNull
  public final TextView audioTitleView;

  public StatisticsLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCountView, @NonNull TextView connectionCountView,
      @NonNull TextView imageCountView, @NonNull TextView videoCountView,
      @NonNull TextView audioCountView, @NonNull TextView audioTitleView) {
    this.rootView = rootView;
    this.fragmentCountView = fragmentCountView;
    this.connectionCountView = connectionCountView;
    this.imageCountView = imageCountView;
    this.videoCountView = videoCountView;
    this.audioCountView = audioCountView;
    this.audioTitleView = audioTitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, because an attached inflate returns the parent
    // rather than this layout's root. The root is added by hand only when requested.
    View root = inflater.inflate(R.layout.statistics_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before it runs, so after a break the value names exactly the child
    // that was not found. For example, if videoCountView is absent, the first three lookups
    // succeed and the message names the videoCountView resource. audioCountView and audioTitleView
    // are not looked up in that case.
    missingId: {
      id = R.id.fragmentCountView;
      TextView fragmentCountView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCountView == null) {
        break missingId;
      }

      id = R.id.connectionCountView;
      TextView connectionCountView = ViewBindings.findChildViewById(rootView, id);
      if (connectionCountView == null) {
        break missingId;
      }

      id = R.id.imageCountView;
      TextView imageCountView = ViewBindings.findChildViewById(rootView, id);
      if (imageCountView == null) {
        break missingId;
      }

      id = R.id.videoCountView;
      TextView videoCountView = ViewBindings.findChildViewById(rootView, id);
      if (videoCountView == null) {
        break missingId;
      }

      id = R.id.audioCountView;
      TextView audioCountView = ViewBindings.findChildViewById(rootView, id);
      if (audioCountView == null) {
        break missingId;
      }

      id = R.id.audioTitleView;
      TextView audioTitleView = ViewBindings.findChildViewById(rootView, id);
      if (audioTitleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding the root of a differently
      // typed layout throws a ClassCastException at this point instead of the missing-view
      // exception.
      return new StatisticsLayout2Binding((ConstraintLayout) rootView, fragmentCountView,
          connectionCountView, imageCountView, videoCountView, audioCountView, audioTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
