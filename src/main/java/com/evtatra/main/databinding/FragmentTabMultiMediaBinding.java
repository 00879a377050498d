/*
 * Binds fragment_tab_multi_media, a FrameLayout holding two ImageViews, a material TabLayout and a
 * ViewPager. inflate builds the tree, and bind resolves iv_cover, iv_media_lib, tabLayout and
 * viewPager in order, throwing on the first one absent. The binding only exposes the TabLayout and
 * the ViewPager; nothing here links the two.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtatra.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabMultiMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * coverIcon comes from R.id.iv_cover; ivMediaLib keeps its id's name.
   */
  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView ivMediaLib;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * An androidx.viewpager ViewPager. The view at R.id.viewPager must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  public FragmentTabMultiMediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverIcon, @NonNull ImageView ivMediaLib, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coverIcon = coverIcon;
    this.ivMediaLib = ivMediaLib;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the FrameLayout root, not parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_tab_multi_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMultiMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_lib;
      ImageView ivMediaLib = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLib == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four children were found; the FrameLayout cast is the last check.
      return new FragmentTabMultiMediaBinding((FrameLayout) rootView, coverIcon, ivMediaLib,
          tabLayout, viewPager);
    }
    // For example, with iv_cover and iv_media_lib present and tabLayout missing, the message names
    // tabLayout and viewPager is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
