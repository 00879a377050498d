package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.OpenglViewLoadingView;

/**
 * Holds the loading icon and the model view. Both are stored as given, with no checks.
 */
public final class FragmentShapeModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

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
}
