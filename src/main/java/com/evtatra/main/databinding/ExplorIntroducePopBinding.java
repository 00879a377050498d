package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.explore.widget.DrawableIndicator;
import com.evtatra.main.explore.widget.SlideContentLayout1;

/**
 * The root is itself a SlideContentLayout1, and there is a second nested one in secondSlide. Keep
 * the two apart when handling touches or slides.
 */
public final class ExplorIntroducePopBinding implements ViewBinding {
  @NonNull
  public final SlideContentLayout1 rootView;

  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final SlideContentLayout1 secondSlide;

  @NonNull
  public final ConstraintLayout flSlideContent;

  @NonNull
  public final ViewPager2 vpSlide;

  public ExplorIntroducePopBinding(@NonNull SlideContentLayout1 rootView,
      @NonNull CheckBox ckAgree, @NonNull DrawableIndicator indicator,
      @NonNull SlideContentLayout1 secondSlide, @NonNull ConstraintLayout flSlideContent,
      @NonNull ViewPager2 vpSlide) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.indicator = indicator;
    this.secondSlide = secondSlide;
    this.flSlideContent = flSlideContent;
    this.vpSlide = vpSlide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
