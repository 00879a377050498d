/*
 * Binds explor_introduce_pop, whose root is a SlideContentLayout1 containing another
 * SlideContentLayout1, a ViewPager2 with a DrawableIndicator, a CheckBox, a ConstraintLayout and a
 * plain View. inflate builds the tree, and bind resolves the six children by id, casts the root to
 * SlideContentLayout1 and stores everything in final fields. Because rootView and secondSlide
 * share a type, callers must use the field, not the type, to tell the outer layout from the nested
 * one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.DrawableIndicator;
import com.evtatra.main.explore.widget.SlideContentLayout1;

public final class ExplorIntroducePopBinding implements ViewBinding {
  @NonNull
  public final SlideContentLayout1 rootView;

  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final DrawableIndicator indicator;

  /**
   * Found by R.id.second_slide below the root.
   */
  @NonNull
  public final SlideContentLayout1 secondSlide;

  @NonNull
  public final ConstraintLayout flSlideContent;

  @NonNull
  public final ViewPager2 vpSlide;

  /**
   * Typed as a plain View, so any view class at R.id.top_line_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View topLineView;

  public ExplorIntroducePopBinding(@NonNull SlideContentLayout1 rootView,
      @NonNull CheckBox ckAgree, @NonNull DrawableIndicator indicator,
      @NonNull SlideContentLayout1 secondSlide, @NonNull ConstraintLayout flSlideContent,
      @NonNull ViewPager2 vpSlide, @NonNull View topLineView) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.indicator = indicator;
    this.secondSlide = secondSlide;
    this.flSlideContent = flSlideContent;
    this.vpSlide = vpSlide;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplorIntroducePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplorIntroducePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explor_introduce_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplorIntroducePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.agreeView;
      // ckAgree comes from R.id.agreeView and vpSlide from R.id.slide, so searching for the field
      // name will not find the layout id.
      CheckBox ckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckAgree == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.second_slide;
      SlideContentLayout1 secondSlide = ViewBindings.findChildViewById(rootView, id);
      if (secondSlide == null) {
        break missingId;
      }

      id = R.id.fl_slide_content;
      ConstraintLayout flSlideContent = ViewBindings.findChildViewById(rootView, id);
      if (flSlideContent == null) {
        break missingId;
      }

      id = R.id.slide;
      ViewPager2 vpSlide = ViewBindings.findChildViewById(rootView, id);
      if (vpSlide == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The root must itself be a SlideContentLayout1; any other root type throws
      // ClassCastException here, after all children were found.
      return new ExplorIntroducePopBinding((SlideContentLayout1) rootView, ckAgree, indicator,
          secondSlide, flSlideContent, vpSlide, topLineView);
    }
    // For example, if only slide is missing, the lookups for agreeView, indicator, second_slide
    // and fl_slide_content succeed and the message names slide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
