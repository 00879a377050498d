package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.MyCoverVideoPlayer;

/**
 * Holds a video banner row: a RelativeLayout root wrapping the cover video player.
 */
public final class ItemVideoBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MyCoverVideoPlayer videoPlayer;

  public ItemVideoBannerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MyCoverVideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
