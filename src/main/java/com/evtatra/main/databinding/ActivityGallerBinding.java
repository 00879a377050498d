/*
 * Binds the activity_galler layout to a ConstraintLayout root and six children: a TOYEmptyLayout,
 * two RecyclerViews, two TextViews and an ImageView. Here the field names follow the layout ids,
 * with underscores dropped and the next letter raised, as in rc_select_3d to rcSelect3d. inflate
 * creates the tree and hands it to bind, which checks the ids in order and throws
 * NullPointerException naming the first missing one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * The 3D and picture tabs (tv3d, tvImg) over their two grids (rcSelect3d, rcSelectImg).
 */
public final class ActivityGallerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  /**
   * Bound from R.id.rc_select_3d.
   */
  @NonNull
  public final RecyclerView rcSelect3d;

  /**
   * Bound from R.id.rc_select_img.
   */
  @NonNull
  public final RecyclerView rcSelectImg;

  /**
   * Bound from R.id.tv_3d.
   */
  @NonNull
  public final TextView tv3d;

  @NonNull
  public final TextView tvImg;

  /**
   * Bound from R.id.view_back, typed as ImageView.
   */
  @NonNull
  public final ImageView viewBack;

  /**
   * rcSelect3d and rcSelectImg share a type, as do tv3d and tvImg, so the positional order here
   * must match the call in bind.
   */
  public ActivityGallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView rcSelect3d,
      @NonNull RecyclerView rcSelectImg, @NonNull TextView tv3d,
      @NonNull TextView tvImg, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcSelect3d = rcSelect3d;
    this.rcSelectImg = rcSelectImg;
    this.tv3d = tv3d;
    this.tvImg = tvImg;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the attach step under this method's control.
    View root = inflater.inflate(R.layout.activity_galler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Both RecyclerViews must exist; a layout with only one of them fails here or at the next
      // lookup.
      id = R.id.rc_select_3d;
      RecyclerView rcSelect3d = ViewBindings.findChildViewById(rootView, id);
      if (rcSelect3d == null) {
        break missingId;
      }

      id = R.id.rc_select_img;
      RecyclerView rcSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectImg == null) {
        break missingId;
      }

      id = R.id.tv_3d;
      TextView tv3d = ViewBindings.findChildViewById(rootView, id);
      if (tv3d == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the other five ids are all present.
      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityGallerBinding((ConstraintLayout) rootView, emptyLayout, rcSelect3d,
          rcSelectImg, tv3d, tvImg, viewBack);
    }
    // Reached only through a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
