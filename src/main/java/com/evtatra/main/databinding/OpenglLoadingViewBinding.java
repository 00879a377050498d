package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.opengl.MyOpenGlView;
import com.evtatra.main.widget.image.RoundImageView;

/**
 * Holds the GL loading screen: the GL view, a cover image, a message and a nested loading binding.
 */
public final class OpenglLoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final MyOpenGlView glView;

  /**
   * This is a nested binding, not a view; reach its views through its own getRoot or fields.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView messageView;

  public OpenglLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull MyOpenGlView glView,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RoundImageView coverImage,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.glView = glView;
    this.loadingLayout = loadingLayout;
    this.coverImage = coverImage;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer FrameLayout, not loadingContainer.
    return rootView;
  }
}
