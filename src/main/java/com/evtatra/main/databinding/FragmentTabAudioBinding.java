package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the audio tab's banner pager, play icon and title. None are checked, so callers pass views
 * from one tree.
 */
public final class FragmentTabAudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleText;

  public FragmentTabAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull ImageView playIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.playIcon = playIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
