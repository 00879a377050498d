package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the views of the select-world screen, which is rooted in a RelativeLayout and includes a
 * banner pager with its page indicator.
 */
public final class ActivitySelectWorldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivWelcome1;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFirstBox;

  @NonNull
  public final RelativeLayout rlWelcome1;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView tvIntro;

  /**
   * Fourteen arguments, several of the same type: two Buttons, two LinearLayouts, two
   * RecyclerViews and three TextViews. Order must match exactly, since a swap still compiles.
   */
  public ActivitySelectWorldBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull Button btnFirst, @NonNull Button btnSecond,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivWelcome1,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llFirstBox,
      @NonNull RelativeLayout rlWelcome1, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond, @NonNull TextView titleBack, @NonNull TextView titleCenter,
      @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.indicatorView = indicatorView;
    this.ivWelcome1 = ivWelcome1;
    this.llFirst = llFirst;
    this.llFirstBox = llFirstBox;
    this.rlWelcome1 = rlWelcome1;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.tvIntro = tvIntro;
  }

  /**
   * Returns the RelativeLayout root; rlWelcome1 is a separate nested RelativeLayout, not the root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
