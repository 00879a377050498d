package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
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

  @NonNull
  public static ActivityOpenglViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenglViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_opengl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenglViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loadingView;
      OpenglViewLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      return new ActivityOpenglViewBinding((FrameLayout) rootView, loadingView, photoView,
          rootLayout, titleText, topRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
