package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the gallery screen's back, more and select buttons, its bottom bar and its pager. All are
 * stored without checks.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageButton select;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageButton more,
      @NonNull ViewPager viewpager, @NonNull ImageButton select) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.more = more;
    this.viewpager = viewpager;
    this.select = select;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
