package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.search.widget.StatisticsView;

/**
 * View binding for the label search connection result. It is also nested inside
 * ItemConnectionResultLayoutBinding as includedSearchResult.
 */
public final class ItemLabelSearchConnectionResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final StatisticsView statisticsView;

  /**
   * A separate ConstraintLayout that wraps the statistics area, so the whole block can be shown or
   * hidden apart from the title and count.
   */
  @NonNull
  public final ConstraintLayout statisticsLayout;

  /**
   * Stores the root, texts, statistics view and its wrapper exactly as given.
   */
  public ItemLabelSearchConnectionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView countText,
      @NonNull StatisticsView statisticsView, @NonNull ConstraintLayout statisticsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.statisticsView = statisticsView;
    this.statisticsLayout = statisticsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
