package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a trace row: icon, name, description and a nested RecyclerView for its fragments. All are
 * final and set once.
 */
public final class ItemTraceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView fragmentList;

  @NonNull
  public final TextView descText;

  public ItemTraceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull RecyclerView fragmentList, @NonNull TextView descText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.nameText = nameText;
    this.fragmentList = fragmentList;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
