/*
 * Exposes the statistics_view resource as a ConstraintLayout root and five TextViews:
 * articleCountView, linkCountView, imgCountView, videoCountView and audioCountView. Creation
 * always goes through bind, which resolves each child by id in that order. If any child is
 * missing, bind throws instead of returning a partial binding. getRoot returns the root for adding
 * to a parent or setting as content.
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

public final class StatisticsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView articleCountView;

  @NonNull
  public final TextView linkCountView;

  @NonNull
  public final TextView imgCountView;

  @NonNull
  public final TextView videoCountView;

  @NonNull
  public final TextView audioCountView;

  public StatisticsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleCountView, @NonNull TextView linkCountView,
      @NonNull TextView imgCountView, @NonNull TextView videoCountView,
      @NonNull TextView audioCountView) {
    this.rootView = rootView;
    this.articleCountView = articleCountView;
    this.linkCountView = linkCountView;
    this.imgCountView = imgCountView;
    this.videoCountView = videoCountView;
    this.audioCountView = audioCountView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value returned here is the layout root itself, which
    // bind expects. When attachToParent is true, the parent receives the root through addView
    // afterwards.
    View root = inflater.inflate(R.layout.statistics_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw, with id naming the
    // missing child. For example, a layout lacking linkCountView stops after articleCountView is
    // found, and the message reports the linkCountView resource name.
    missingId: {
      id = R.id.articleCountView;
      TextView articleCountView = ViewBindings.findChildViewById(rootView, id);
      if (articleCountView == null) {
        break missingId;
      }

      id = R.id.linkCountView;
      TextView linkCountView = ViewBindings.findChildViewById(rootView, id);
      if (linkCountView == null) {
        break missingId;
      }

      id = R.id.imgCountView;
      TextView imgCountView = ViewBindings.findChildViewById(rootView, id);
      if (imgCountView == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed. A root of another type
      // throws a ClassCastException here even when all five children are present.
      return new StatisticsViewBinding((ConstraintLayout) rootView, articleCountView, linkCountView,
          imgCountView, videoCountView, audioCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
