/*
 * Binds the opengl_loading_view layout. It exposes a frame container, a custom GL view, a cover
 * image, a message text, and a nested LoadingLayoutBinding for an included sub-layout. bind finds
 * each child by id in order and wraps the included sub-tree through LoadingLayoutBinding.bind, so
 * that step can fail with the nested binding's own error. Any missing child stops construction
 * with a NullPointerException that names its id.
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
import com.evtatra.main.opengl.MyOpenGlView;
import com.evtatra.main.widget.image.RoundImageView;

public final class OpenglLoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final MyOpenGlView glView;

  /**
   * A child binding built from the view with id loadingView rather than a plain view reference.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView messageView;

  public OpenglLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull MyOpenGlView glView,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RoundImageView coverImage,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.glView = glView;
    this.loadingLayout = loadingLayout;
    this.coverImage = coverImage;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenglLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenglLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opengl_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenglLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The view with id loading is kept as loadingContainer.
      id = R.id.loading;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.gl_view;
      MyOpenGlView glView = ViewBindings.findChildViewById(rootView, id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Delegates to the nested binding only after the included root has been found; a failure
      // inside it comes from LoadingLayoutBinding.bind, not from the label below.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new OpenglLoadingViewBinding((FrameLayout) rootView, loadingContainer, glView,
          binding_loadingLayout, coverImage, messageView);
    }
    // Reached only through a break; id then holds the id whose lookup returned null, for example
    // iv_cover when the cover image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
