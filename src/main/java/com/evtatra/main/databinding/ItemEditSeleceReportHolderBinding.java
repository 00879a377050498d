package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the report selection row, holding a single text view.
 */
public final class ItemEditSeleceReportHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reportText;

  /**
   * Stores the root and the report text view unchanged.
   */
  public ItemEditSeleceReportHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
