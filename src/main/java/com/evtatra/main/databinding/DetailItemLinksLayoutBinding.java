/*
 * Binds detail_item_links_layout, whose root must be a FrameLayout, to five children: a
 * FrameLayout from fl_contetn_layout, two MyNoScrollRecyclerViews from zoom_first_list and
 * zoom_second_list, and two TextViews from tv_first_conn_num and tv_second_conn_num. inflate
 * delegates to bind, which resolves them in that order and throws a NullPointerException naming
 * the first missing id. Every field is final and set once by the constructor.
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
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;

public final class DetailItemLinksLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContetnLayout;

  @NonNull
  public final TextView tvFirstConnNum;

  @NonNull
  public final TextView tvSecondConnNum;

  @NonNull
  public final MyNoScrollRecyclerView zoomFirstList;

  @NonNull
  public final MyNoScrollRecyclerView zoomSecondList;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order; the two lists
   * share a type, as do the two count TextViews, so swapping either pair compiles but binds the
   * first and second views to each other's fields.
   */
  public DetailItemLinksLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContetnLayout, @NonNull MyNoScrollRecyclerView zoomFirstList,
      @NonNull MyNoScrollRecyclerView zoomSecondList, @NonNull TextView tvFirstConnNum,
      @NonNull TextView tvSecondConnNum) {
    this.rootView = rootView;
    this.flContetnLayout = flContetnLayout;
    this.zoomFirstList = zoomFirstList;
    this.zoomSecondList = zoomSecondList;
    this.tvFirstConnNum = tvFirstConnNum;
    this.tvSecondConnNum = tvSecondConnNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemLinksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemLinksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned and parent only shapes its layout params;
    // addView needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.detail_item_links_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemLinksLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_second_conn_num were missing, four lookups succeed and the break leaves id on that
    // view, which the message names.
    missingId: {
      id = R.id.fl_contetn_layout;
      FrameLayout flContetnLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContetnLayout == null) {
        break missingId;
      }

      id = R.id.zoom_first_list;
      MyNoScrollRecyclerView zoomFirstList = ViewBindings.findChildViewById(rootView, id);
      if (zoomFirstList == null) {
        break missingId;
      }

      id = R.id.zoom_second_list;
      MyNoScrollRecyclerView zoomSecondList = ViewBindings.findChildViewById(rootView, id);
      if (zoomSecondList == null) {
        break missingId;
      }

      id = R.id.tv_first_conn_num;
      TextView tvFirstConnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstConnNum == null) {
        break missingId;
      }

      id = R.id.tv_second_conn_num;
      TextView tvSecondConnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondConnNum == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a FrameLayout.
      return new DetailItemLinksLayoutBinding((FrameLayout) rootView, flContetnLayout,
          zoomFirstList, zoomSecondList, tvFirstConnNum, tvSecondConnNum);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
