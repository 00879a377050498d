package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the poster dialog: a plain ImageView and an ImageFilterView for the poster image.
 */
public final class PosterDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final ImageFilterView posterImageView;

  public PosterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView posterView,
      @NonNull ImageFilterView posterImageView) {
    this.rootView = rootView;
    this.posterView = posterView;
    this.posterImageView = posterImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed as rootView.
    return rootView;
  }
}
