package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * The root is a RelativeLayout, not a ConstraintLayout.
 */
public final class ActivityNodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the button, empty-state layout and list in order. Each has a distinct type.
   */
  public ActivityNodeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
