/*
 * Holds typed references to the views of the fragment_tab_shape layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree from R.layout.fragment_tab_shape and
 * passes it to bind. bind looks up seven required child ids in a fixed order and then calls the
 * constructor. Callers can also call bind directly on a tree inflated elsewhere. The fields are
 * final and set once, so one binding describes one view tree for its whole life.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.evtatra.main.explore.OpenglViewLoadingView;

public final class FragmentTabShapeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so a root of another
   * class fails with a ClassCastException after the lookups succeed.
   */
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

  /**
   * A null parent means the layout root gets no layout params from a container, and the caller
   * must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentTabShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, which is the
    // view bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_tab_shape, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabShapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that came back null. For example, if R.id.linear is absent, imageView has already been found
    // and the exception names the linear id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      OpenglViewLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shape_image_left;
      ShapeableImageView shapeImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageLeft == null) {
        break missingId;
      }

      id = R.id.shape_image_right;
      ShapeableImageView shapeImageRight = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageRight == null) {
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

      // Reached only after all seven lookups return non-null views.
      return new FragmentTabShapeBinding((FrameLayout) rootView, imageView, linearLayout,
          loadingView, shapeImageLeft, shapeImageRight, titleText, subtitleText);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows a
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
