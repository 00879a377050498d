package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a connection result row. It nests a second binding, so that included layout's
 * views are reached through includedSearchResult rather than directly.
 */
public final class ItemConnectionResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Layer is a ConstraintLayout helper that groups the views it references so they can be
   * moved or hidden together.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The binding of the included search result layout. Its own root is a separate view inside this
   * row.
   */
  @NonNull
  public final ItemLabelSearchConnectionResultLayoutBinding includedSearchResult;

  /**
   * Stores all views and the nested binding as given. The nested binding must already be built.
   */
  public ItemConnectionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layer, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView,
      @NonNull ItemLabelSearchConnectionResultLayoutBinding includedSearchResult) {
    this.rootView = rootView;
    this.layer = layer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.includedSearchResult = includedSearchResult;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
