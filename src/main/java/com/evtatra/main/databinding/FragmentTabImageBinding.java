/*
 * Binds fragment_tab_image, a RelativeLayout holding a BannerViewPager and a title TextView.
 * inflate builds the tree, and bind resolves banner_pager and then tv_title and wraps them with
 * the root.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentTabImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * From R.id.tv_title; bannerPager comes from R.id.banner_pager.
   */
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

  @NonNull
  public static FragmentTabImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the RelativeLayout as the returned view, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_tab_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are two lookups in order; the first null jumps to the error path with id still naming
    // that view.
    missingId: {
      id = R.id.banner_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentTabImageBinding((RelativeLayout) rootView, bannerPager, titleText);
    }
    // For example, if banner_pager is absent, id is R.id.banner_pager and tv_title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
