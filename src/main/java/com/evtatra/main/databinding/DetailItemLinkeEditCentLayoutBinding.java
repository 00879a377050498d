/*
 * Binds detail_item_linke_edit_cent_layout, whose root must be a FrameLayout, to a
 * SlideRecyclerView from rv_slide_view and two TextViews, tvCentTitle from tv_cent_title and
 * tvEdit from the editText id. inflate delegates to bind, which looks them up in that order and
 * throws a NullPointerException naming the first missing id.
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

public final class DetailItemLinkeEditCentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCentTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final SlideRecyclerView rvSlideView;

  /**
   * Parameter order (rvSlideView, tvCentTitle, tvEdit) differs from the field declaration order;
   * the two TextViews are interchangeable to the compiler, so keep them aligned with the call in
   * bind.
   */
  public DetailItemLinkeEditCentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SlideRecyclerView rvSlideView, @NonNull TextView tvCentTitle,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.rvSlideView = rvSlideView;
    this.tvCentTitle = tvCentTitle;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemLinkeEditCentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemLinkeEditCentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_item_linke_edit_cent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemLinkeEditCentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If editText were missing, two lookups succeed and the break leaves id on editText for the
    // message.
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

      id = R.id.editText;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, else a ClassCastException.
      return new DetailItemLinkeEditCentLayoutBinding((FrameLayout) rootView, rvSlideView,
          tvCentTitle, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
