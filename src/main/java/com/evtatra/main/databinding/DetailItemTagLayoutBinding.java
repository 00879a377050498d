/*
 * Binds detail_item_tag_layout, whose root must be a FrameLayout, to a ToyFlowLayout2 from
 * flowlayout, a RecyclerView from rv_tag and a TextView from tv_title stored as tvCentTitle. bind
 * is declared before the inflate methods, which both end by calling it, and it throws a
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;

public final class DetailItemTagLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ToyFlowLayout2 flowlayout;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvCentTitle;

  /**
   * Stores the root and three children as given; each has a distinct type, so the compiler catches
   * a swapped argument.
   */
  public DetailItemTagLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ToyFlowLayout2 flowlayout, @NonNull RecyclerView rvTag,
      @NonNull TextView tvCentTitle) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.rvTag = rvTag;
    this.tvCentTitle = tvCentTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemTagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so if rv_tag were absent the flowlayout lookup succeeds
    // and the message names rv_tag.
    missingId: {
      id = R.id.flowlayout;
      ToyFlowLayout2 flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvCentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCentTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, else a ClassCastException.
      return new DetailItemTagLayoutBinding((FrameLayout) rootView, flowlayout, rvTag,
          tvCentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_item_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
