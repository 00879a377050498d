package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the video viewer: two image views over or beside a VideoView in one
 * FrameLayout.
 */
public final class FragmentVideoViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final VideoView videoView;

  /**
   * Only keeps references. No playback or image loading starts here.
   */
  public FragmentVideoViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
