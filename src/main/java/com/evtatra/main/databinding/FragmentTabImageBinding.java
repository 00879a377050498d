package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the image tab's banner pager and title, stored without checks.
 */
public final class FragmentTabImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView titleText;

  public FragmentTabImageBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
