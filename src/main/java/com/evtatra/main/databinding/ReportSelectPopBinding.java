package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the report choice popup, whose only child reference is the list.
 */
public final class ReportSelectPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An adapter must be set on this RecyclerView before it shows any item.
   */
  @NonNull
  public final RecyclerView reportList;

  public ReportSelectPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.reportList = reportList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
