/*
 * Binds the activity_select_world layout, whose root must be a RelativeLayout, to eighteen typed
 * child fields. inflate builds the view tree and passes the root to bind, which finds each child
 * by id in a fixed order and throws a NullPointerException naming the first absent id. btnFirst
 * and btnSecond come from the firstView and secondView ids, which CommonBgLayoutBinding binds as
 * ConstraintLayouts in its own layout. Every field is final and set once by the constructor.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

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

  /**
   * A TextView here, while ActivityRegisterBinding and ActivitySetPasswordBinding bind the same
   * title_back id as an ImageView; the type follows each layout.
   */
  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView ivReddot;

  /**
   * Plain View type, so the lookup accepts any view class with the guide_hidden_view id.
   */
  @NonNull
  public final View guideHiddenView;

  @NonNull
  public final RelativeLayout guideMaskLayout;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Several share a
   * type, namely two Buttons, two LinearLayouts, two RecyclerViews, two ImageViews, two
   * RelativeLayout children and five TextViews, so a swapped argument compiles unnoticed.
   */
  public ActivitySelectWorldBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull Button btnFirst, @NonNull Button btnSecond,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivWelcome1,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llFirstBox,
      @NonNull RelativeLayout rlWelcome1, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond, @NonNull TextView titleBack, @NonNull TextView titleCenter,
      @NonNull TextView tvIntro, @NonNull TextView footerText, @NonNull TextView subtitleText,
      @NonNull ImageView ivReddot, @NonNull View guideHiddenView,
      @NonNull RelativeLayout guideMaskLayout) {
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
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.ivReddot = ivReddot;
    this.guideHiddenView = guideHiddenView;
    this.guideMaskLayout = guideMaskLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false the inflater returns the root itself and uses parent only for
    // layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWorldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss at any step jumps past the return with id holding the missing view's id; if rv_second
    // were absent, nine lookups would have succeeded before the break.
    missingId: {
      id = R.id.banner_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.firstView;
      Button btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.secondView;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_welcome1;
      ImageView ivWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome1 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_first_box;
      LinearLayout llFirstBox = ViewBindings.findChildViewById(rootView, id);
      if (llFirstBox == null) {
        break missingId;
      }

      id = R.id.rl_welcome1;
      RelativeLayout rlWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcome1 == null) {
        break missingId;
      }

      id = R.id.rv_first;
      RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iv_reddot;
      ImageView ivReddot = ViewBindings.findChildViewById(rootView, id);
      if (ivReddot == null) {
        break missingId;
      }

      id = R.id.guide_hidden_view;
      View guideHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (guideHiddenView == null) {
        break missingId;
      }

      id = R.id.guide_mask_layout;
      RelativeLayout guideMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideMaskLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a RelativeLayout.
      return new ActivitySelectWorldBinding((RelativeLayout) rootView, bannerPager, btnFirst,
          btnSecond, indicatorView, ivWelcome1, llFirst, llFirstBox, rlWelcome1, rvFirst, rvSecond,
          titleBack, titleCenter, tvIntro, footerText, subtitleText, ivReddot, guideHiddenView,
          guideMaskLayout);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
