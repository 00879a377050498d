package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.widgets.PhotoView2;
import com.evtatra.main.explore.OpenglViewLoadingView;

/**
 * Typed view references for one inflated layout, held as final fields so callers never look views
 * up by ID again. rootView is the outermost view and is what getRoot hands back.
 */
public final class ActivityOpenglViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OpenglViewLoadingView loadingView;

  @NonNull
  public final PhotoView2 photoView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topRightImage;

  public ActivityOpenglViewBinding(@NonNull FrameLayout rootView,
      @NonNull OpenglViewLoadingView loadingView, @NonNull PhotoView2 photoView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ImageView topRightImage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.photoView = photoView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.topRightImage = topRightImage;
  }

  /**
   * The FrameLayout passed in as rootView is returned as the screen's top-level view, so it must
   * be the layout's outermost view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
