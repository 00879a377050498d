package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.select.view.CornerImageView;

/**
 * Holds a banner row: a RelativeLayout root with the corner image and title text, all set once at
 * construction.
 */
public final class ItemSlideBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CornerImageView bannerImage;

  @NonNull
  public final TextView titleText;

  public ItemSlideBannerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CornerImageView bannerImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
