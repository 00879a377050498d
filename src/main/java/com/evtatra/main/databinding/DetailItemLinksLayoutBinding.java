package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;

/**
 * Holds a content FrameLayout, two MyNoScrollRecyclerView lists and a count text for each list.
 */
public final class DetailItemLinksLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContetnLayout;

  @NonNull
  public final TextView tvFirstConnNum;

  @NonNull
  public final TextView tvSecondConnNum;

  @NonNull
  public final MyNoScrollRecyclerView zoomFirstList;

  @NonNull
  public final MyNoScrollRecyclerView zoomSecondList;

  /**
   * Paired arguments share types, both lists and both count texts, so the first/second order must
   * match the fields or the pairs end up cross-wired.
   */
  public DetailItemLinksLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContetnLayout, @NonNull MyNoScrollRecyclerView zoomFirstList,
      @NonNull MyNoScrollRecyclerView zoomSecondList, @NonNull TextView tvFirstConnNum,
      @NonNull TextView tvSecondConnNum) {
    this.rootView = rootView;
    this.flContetnLayout = flContetnLayout;
    this.zoomFirstList = zoomFirstList;
    this.zoomSecondList = zoomSecondList;
    this.tvFirstConnNum = tvFirstConnNum;
    this.tvSecondConnNum = tvSecondConnNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
