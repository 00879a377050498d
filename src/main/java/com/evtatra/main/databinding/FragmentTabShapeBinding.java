package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evtatra.main.explore.OpenglViewLoadingView;

/**
 * View binding for the tab shape fragment. Every view is passed in already inflated and stays
 * fixed for the binding's life, so callers must not expect a view to be swapped later.
 */
public final class FragmentTabShapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OpenglViewLoadingView loadingView;

  @NonNull
  public final ShapeableImageView shapeImageLeft;

  @NonNull
  public final ShapeableImageView shapeImageRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Takes the root and each child view as they are. Nothing is looked up or checked here, so any
   * lookup by id happens before this is called.
   */
  public FragmentTabShapeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull OpenglViewLoadingView loadingView,
      @NonNull ShapeableImageView shapeImageLeft, @NonNull ShapeableImageView shapeImageRight,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.shapeImageLeft = shapeImageLeft;
    this.shapeImageRight = shapeImageRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
