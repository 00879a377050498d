/*
 * Binds item_explore_music, whose root is a SwipeItemLayout. The root holds a cover
 * ImageFilterView, two ConstraintLayouts, a RoundLayout and two TextViews. inflate builds the tree
 * from the layout resource and calls bind. bind resolves iv_cover, info, action_layout,
 * round_layout, tv_title and subtitle_text in that order, then calls the constructor, or throws a
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SwipeItemLayout;
import com.evtatra.main.widget.image.RoundLayout;

public final class ItemExploreMusicBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to SwipeItemLayout, so the layout root must be that
   * class.
   */
  @NonNull
  public final SwipeItemLayout rootView;

  @NonNull
  public final ImageFilterView coverImage;

  /**
   * Found under R.id.info; the field name differs from the id.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemExploreMusicBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageFilterView coverImage, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout actionLayout, @NonNull RoundLayout roundLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.roundLayout = roundLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SwipeItemLayout root itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.item_explore_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two ConstraintLayout lookups use distinct ids, so info and action_layout cannot be
    // swapped by type. If action_layout is missing, iv_cover and info were already found and the
    // message names action_layout.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.round_layout;
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; arguments follow the lookup order.
      return new ItemExploreMusicBinding((SwipeItemLayout) rootView, coverImage, infoLayout,
          actionLayout, roundLayout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
