/*
 * Binds detail_item_cent_layout, whose root must be a FrameLayout, to a SlideRecyclerView from
 * rv_slide_view and a TextView from tv_cent_title. inflate delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.SlideRecyclerView;

public final class DetailItemCentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlideRecyclerView rvSlideView;

  @NonNull
  public final TextView tvCentTitle;

  /**
   * Stores the root and both children as given; bind passes them only after both lookups succeed.
   */
  public DetailItemCentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SlideRecyclerView rvSlideView, @NonNull TextView tvCentTitle) {
    this.rootView = rootView;
    this.rvSlideView = rvSlideView;
    this.tvCentTitle = tvCentTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned and parent only shapes its layout params;
    // addView needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.detail_item_cent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_slide_view is checked first, so if both views are absent the message names it.
    missingId: {
      id = R.id.rv_slide_view;
      SlideRecyclerView rvSlideView = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideView == null) {
        break missingId;
      }

      id = R.id.tv_cent_title;
      TextView tvCentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCentTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a FrameLayout.
      return new DetailItemCentLayoutBinding((FrameLayout) rootView, rvSlideView, tvCentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
