package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SideCornersLinearLayout2;
import com.evtatra.main.widget.SldeCornersImagView2;

/**
 * Holds a music item: cover and play controls, a bottom bar with thumbnail, blur layers, seek bar,
 * text rows and an avatar.
 */
public final class ItmeMusicAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final SldeCornersImagView2 coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SldeCornersImagView2 thumbImage;

  @NonNull
  public final ShapeBlurView blurBackground;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ShapeBlurView blurForeground;

  @NonNull
  public final SideCornersLinearLayout2 listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final SldeCornersImagView2 avatarImage;

  /**
   * Arguments are positional; keep this order in step with callers, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  public ItmeMusicAdapterViewBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout controlLayout, @NonNull SldeCornersImagView2 coverImage,
      @NonNull ImageView playIcon, @NonNull ConstraintLayout bottomLayout,
      @NonNull SldeCornersImagView2 thumbImage, @NonNull ShapeBlurView blurBackground,
      @NonNull ImageView nextIcon, @NonNull TextView view2, @NonNull SeekBar progressBar,
      @NonNull ShapeBlurView blurForeground, @NonNull SideCornersLinearLayout2 listLayout,
      @NonNull TextView titleText, @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull AppCompatTextView actionText, @NonNull SldeCornersImagView2 avatarImage) {
    this.rootLayout = rootLayout;
    this.controlLayout = controlLayout;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.bottomLayout = bottomLayout;
    this.thumbImage = thumbImage;
    this.blurBackground = blurBackground;
    this.nextIcon = nextIcon;
    this.progressBar = progressBar;
    this.blurForeground = blurForeground;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
