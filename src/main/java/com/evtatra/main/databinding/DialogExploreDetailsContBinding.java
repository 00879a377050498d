/*
 * Binds the views of the dialog_explore_details_cont layout to typed final fields so callers can
 * reach them without repeated lookups. A caller either uses an inflate method, which inflates the
 * layout and passes its root to bind, or calls bind on a view it has already inflated. bind looks
 * up each required child by id in a fixed order and builds an instance only when all eight are
 * found. If one is absent, it throws an error naming the first missing id. An instance holds only
 * these references and has no other state.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class DialogExploreDetailsContBinding implements ViewBinding {
  /**
   * The layout's own root, the same object getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout slLayout;

  @NonNull
  public final LinearLayout llScaffold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivLinkeIcon;

  @NonNull
  public final ImageView ivDelet;

  /**
   * Bound from the et_input id, so the field name does not match the layout id. Search the layout
   * for et_input, not input, when renaming.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView rvMedia;

  public DialogExploreDetailsContBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout slLayout, @NonNull LinearLayout llScaffold,
      @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull ImageView ivLinkeIcon,
      @NonNull ImageView ivDelet, @NonNull EditText input, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.slLayout = slLayout;
    this.llScaffold = llScaffold;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivLinkeIcon = ivLinkeIcon;
    this.ivDelet = ivDelet;
    this.input = input;
    this.rvMedia = rvMedia;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExploreDetailsContBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExploreDetailsContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is always
    // deferred (false) so the call returns the layout's root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_explore_details_cont, parent, false);
    // A true attachToParent requires a non-null parent because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExploreDetailsContBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of the
    // block, id still holds the view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.sl_layout;
      ConstraintLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.ll_scaffold;
      LinearLayout llScaffold = ViewBindings.findChildViewById(rootView, id);
      if (llScaffold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_linke_icon;
      ImageView ivLinkeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkeIcon == null) {
        break missingId;
      }

      id = R.id.iv_delet;
      ImageView ivDelet = ViewBindings.findChildViewById(rootView, id);
      if (ivDelet == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new DialogExploreDetailsContBinding((ConstraintLayout) rootView, slLayout, llScaffold,
          tvTitle, tvTime, ivLinkeIcon, ivDelet, input, rvMedia);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing et_input
    // therefore yields a message ending in id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
