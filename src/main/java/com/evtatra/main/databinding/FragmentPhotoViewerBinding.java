package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the photo viewer's image and its close and share icons inside a frame root. The
 * constructor does not check them.
 */
public final class FragmentPhotoViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView shareIcon;

  public FragmentPhotoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView image, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.image = image;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
