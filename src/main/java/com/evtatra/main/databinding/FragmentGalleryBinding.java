/*
 * Binds fragment_gallery, a ConstraintLayout with a ViewPager, a nested ConstraintLayout bar and
 * three ImageButtons. Both inflate overloads produce the tree and call bind, which finds back,
 * bottom_bar, iv_more, viewPager and selectView in that order and fails on the first one absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.evtatra.main.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * A nested ConstraintLayout found below the root by R.id.bottom_bar; it shares its type with
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * more comes from R.id.iv_more and select from R.id.selectView; the other fields match their
   * ids.
   */
  @NonNull
  public final ImageButton more;

  /**
   * An androidx.viewpager ViewPager, not ViewPager2. The view at R.id.viewPager must be that
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageButton select;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageButton more,
      @NonNull ViewPager viewPager, @NonNull ImageButton select) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.more = more;
    this.viewPager = viewPager;
    this.select = select;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the next step decides attachment from
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // All five children are present here, and the root must also be a ConstraintLayout or the
      // cast throws.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, back, bottomBar, more,
          viewPager, select);
    }
    // For example, with back and bottom_bar present but iv_more missing, the message names
    // iv_more, and viewPager and selectView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
