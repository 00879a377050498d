package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.MySlideRecyclerView;

/**
 * Holds the explore details title views. The constructor stores whatever it is given, so callers
 * must supply views from one tree.
 */
public final class DialogExploreDetailsNodeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final MySlideRecyclerView iconList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView publishDate;

  public DialogExploreDetailsNodeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull MySlideRecyclerView iconList,
      @NonNull TextView nameText, @NonNull TextView publishDate) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.iconList = iconList;
    this.nameText = nameText;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
