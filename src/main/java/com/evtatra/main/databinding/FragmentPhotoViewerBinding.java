/*
 * Binds fragment_photo_viewer, a FrameLayout holding three ImageViews for close, image and share.
 * inflate builds the tree, and bind finds iv_close, image and iv_share in order, returning a
 * binding only if all three exist.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class FragmentPhotoViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * closeIcon is bound from R.id.iv_close and shareIcon from R.id.iv_share; image matches its id.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView shareIcon;

  public FragmentPhotoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView image, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.image = image;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the FrameLayout itself, not parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.fragment_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // All three lookups succeeded. The FrameLayout cast throws ClassCastException if the layout
      // root is another type.
      return new FragmentPhotoViewerBinding((FrameLayout) rootView, closeIcon, image, shareIcon);
    }
    // For example, if iv_close exists but image does not, id holds R.id.image, so the message
    // names image and iv_share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
