package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/**
 * View binding for the tab video fragment, holding the banner pager and its image and text views.
 */
public final class FragmentTabVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the given views. Each field is final and set exactly once here.
   */
  public FragmentTabVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
