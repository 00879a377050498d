package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Holds the theme list screen's views: a RecyclerView alongside an empty-state layout with its
 * title, subtitle and button.
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnToExplore;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * tvEmptySubtitle precedes tvEmptyTitle here; both are TextViews, so swapping them would compile
   * unnoticed.
   */
  public ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnToExplore,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnToExplore = btnToExplore;
    this.emptyLayout = emptyLayout;
    this.rvList = rvList;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
