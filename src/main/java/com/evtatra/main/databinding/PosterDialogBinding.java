/*
 * Binds the poster_dialog layout, which exposes a plain ImageView and an ImageFilterView under a
 * ConstraintLayout root. Both inflate overloads inflate the tree and pass it to bind. bind
 * requires the ids ivPoster and poster_image_view and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class PosterDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterView;

  /**
   * An ImageFilterView from the constraintlayout library, found under id poster_image_view and
   * kept separately from posterView.
   */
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
    return rootView;
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.poster_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ivPoster is checked first, so if both views are missing, only ivPoster is reported.
    missingId: {
      id = R.id.ivPoster;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.poster_image_view;
      ImageFilterView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PosterDialogBinding((ConstraintLayout) rootView, posterView, posterImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
