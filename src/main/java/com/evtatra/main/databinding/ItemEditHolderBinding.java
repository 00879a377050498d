package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the edit holder row.
 */
public final class ItemEditHolderBinding implements ViewBinding {
  /**
   * Not final, and no constructor sets it, so it stays null until assigned.
   */
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
