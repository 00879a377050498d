/*
 * Binds fragment_shape_model, a LinearLayout holding an ImageView and an OpenglViewLoadingView.
 * inflate builds the tree, and bind resolves loading and then model_view and wraps them with the
 * root.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.OpenglViewLoadingView;

public final class FragmentShapeModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * From R.id.loading; modelView comes from R.id.model_view.
   */
  @NonNull
  public final ImageView loadingIcon;

  /**
   * Typed as OpenglViewLoadingView, so the view at R.id.model_view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OpenglViewLoadingView modelView;

  public FragmentShapeModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingIcon, @NonNull OpenglViewLoadingView modelView) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.modelView = modelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShapeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShapeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here means the returned view is the LinearLayout root that bind expects
    // to cast.
    View root = inflater.inflate(R.layout.fragment_shape_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShapeModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.model_view;
      OpenglViewLoadingView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found.
      return new FragmentShapeModelBinding((LinearLayout) rootView, loadingIcon, modelView);
    }
    // For example, a layout without R.id.loading fails at the first lookup, and model_view is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
