package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.media.business.MyPlayerControlView;

/**
 * Player controls are a MyPlayerControlView. frameLayout is a separate container inside the root.
 */
public final class ActivityFullVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MyPlayerControlView playerControlView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * rootView and contentLayout are both ConstraintLayout, so a swapped order still compiles.
   */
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

}
