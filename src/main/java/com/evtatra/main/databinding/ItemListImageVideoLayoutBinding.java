/*
 * Binds item_list_image_video_layout, whose ConstraintLayout root holds a rounded cover image, a
 * selection-state frame, a ShapeBlurView and a time label. Both inflate overloads build the tree
 * and resolve the same four children by id, in the same fixed order. A missing child throws
 * NullPointerException naming the first id not found. The parent-aware overload and direct callers
 * go through bind, while the parentless overload repeats the lookups inline.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.image.RoundImageView;

/**
 * item_list_image_video_layout.xml
 */
public final class ItemListImageVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final FrameLayout selectState;

  @NonNull
  public final ShapeBlurView shaperBlur;

  @NonNull
  public final TextView timeText;

  public ItemListImageVideoLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundImageView coverImage, @NonNull FrameLayout selectState,
      @NonNull ShapeBlurView shaperBlur, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.selectState = selectState;
    this.shaperBlur = shaperBlur;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemListImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params; unlike the other
    // overload, this one does not go through bind.
    View root = inflater.inflate(R.layout.item_list_image_video_layout, null, false);

	// The variable named iv_cover starts as the cover id and is reassigned to each next id before
	// its lookup, so at the throw it holds the id that came back null. For example, if
	// select_state is missing, the message names select_state, not iv_cover.
	int iv_cover = R.id.iv_cover;
	RoundImageView coverImage = ViewBindings.findChildViewById(root, iv_cover);
	if (coverImage != null) {
	  iv_cover = R.id.select_state;
	  FrameLayout selectState = ViewBindings.findChildViewById(root, iv_cover);
	  if (selectState != null) {
		iv_cover = R.id.shaper_bv;
		ShapeBlurView shaperBlur = ViewBindings.findChildViewById(root, iv_cover);
		if (shaperBlur != null) {
		  iv_cover = R.id.tv_time;
		  TextView timeText = ViewBindings.findChildViewById(root, iv_cover);
		  if (timeText != null) {
			return new ItemListImageVideoLayoutBinding((ConstraintLayout) root, coverImage,
				selectState, shaperBlur, timeText);
		  }
		}
	  }
	}
	// Reached only when a lookup returned null; getResourceName expands that id to its full
	// resource name for the message.
	throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(iv_cover)));
  }

  @NonNull
  public static ItemListImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params, and attaching is done below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_image_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImageVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup so that the shared throw after the block reports
    // whichever child was missing; the checks stop at the first null.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.select_state;
      FrameLayout selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.shaper_bv;
      ShapeBlurView shaperBlur = ViewBindings.findChildViewById(rootView, id);
      if (shaperBlur == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root passes
      // the lookups but throws ClassCastException here.
      return new ItemListImageVideoLayoutBinding((ConstraintLayout) rootView, coverImage,
          selectState, shaperBlur, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
