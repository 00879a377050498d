/*
 * Binds the link_detail_layout tree. Its root ConstraintLayout holds a back View, three TextViews,
 * a nested ConstraintLayout, a DandelionView, a SlideContentLayout and a SlideRecyclerView. The
 * inflate methods create the tree and always pass it to bind. bind fetches the eight children by
 * id in declaration order and either returns a fully populated binding or throws an exception
 * naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evtatra.main.explore.widget.SlideRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.DandelionView;

public final class LinkDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so view_back may be any view class in this layout.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final TextView tvMyTitle;

  @NonNull
  public final TextView tvLinkTitle;

  /**
   * Filled from R.id.g, so the layout must keep a TextView under that id.
   */
  @NonNull
  public final TextView g;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final DandelionView epView;

  @NonNull
  public final SlideContentLayout slLayout;

  @NonNull
  public final SlideRecyclerView rvLinke;

  public LinkDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBack,
      @NonNull TextView tvMyTitle, @NonNull TextView tvLinkTitle, @NonNull TextView g,
      @NonNull ConstraintLayout clLayout, @NonNull DandelionView epView,
      @NonNull SlideContentLayout slLayout, @NonNull SlideRecyclerView rvLinke) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.tvMyTitle = tvMyTitle;
    this.tvLinkTitle = tvLinkTitle;
    this.g = g;
    this.clLayout = clLayout;
    this.epView = epView;
    this.slLayout = slLayout;
    this.rvLinke = rvLinke;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent. The parent only lends layout params here, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.link_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first records its id, so breaking out leaves id naming the first absent view.
    // For example, with view_back and tv_my_title present but tv_link_title absent, the message
    // names tv_link_title.
    missingId: {
      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.tv_my_title;
      TextView tvMyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.g;
      // A view under R.id.g that is not a TextView fails at this assignment with
      // ClassCastException, not through the missing-id path.
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ep_view;
      DandelionView epView = ViewBindings.findChildViewById(rootView, id);
      if (epView == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SlideContentLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.rv_linke;
      SlideRecyclerView rvLinke = ViewBindings.findChildViewById(rootView, id);
      if (rvLinke == null) {
        break missingId;
      }

      // Requires the inflated root itself to be a ConstraintLayout, or the cast throws.
      return new LinkDetailLayoutBinding((ConstraintLayout) rootView, viewBack, tvMyTitle,
          tvLinkTitle, g, clLayout, epView, slLayout, rvLinke);
    }
    // Builds the message from the full resource name of the saved id, for example one ending in
    // id/rv_linke when the SlideRecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
