package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.search.widget.SearchFlowLayout;

/**
 * Holds the views of one tag result row; every field is set once in the constructor and never
 * reassigned.
 */
public final class NewTagAbstractResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchFlowLayout searchFlowLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  public NewTagAbstractResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFlowLayout searchFlowLayout, @NonNull ImageView imageView,
      @NonNull TextView nameView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.searchFlowLayout = searchFlowLayout;
    this.imageView = imageView;
    this.nameView = nameView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The returned root is the same ConstraintLayout passed in as rootView, so callers attach or
    // measure this view.
    return rootView;
  }
}
