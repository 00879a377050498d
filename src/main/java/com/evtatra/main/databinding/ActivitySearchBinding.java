package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;

/**
 * Holds the search screen's views: the input row, the history and hot-tag sections, and the result
 * list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView historyCleanText;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final ToyFlowLayout tagFlowLayout;

  /**
   * Seventeen arguments, many sharing the types ImageView, TextView or ConstraintLayout. The
   * compiler cannot catch two of them being swapped, so arguments must follow this exact order.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull TextView cancelText, @NonNull ImageView clearIcon,
      @NonNull ImageView delete, @NonNull TextView historyCleanText, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout historyLayout, @NonNull TextView historyTitle,
      @NonNull ToyFlowLayout tagFlowLayout, @NonNull View lineView,
      @NonNull ConstraintLayout hotLayout, @NonNull RecyclerView searchRv,
      @NonNull EditText search, @NonNull TextView hotTitle, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.cancelText = cancelText;
    this.clearIcon = clearIcon;
    this.delete = delete;
    this.historyCleanText = historyCleanText;
    this.searchIcon = searchIcon;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.tagFlowLayout = tagFlowLayout;
    this.lineView = lineView;
    this.hotLayout = hotLayout;
    this.searchRv = searchRv;
    this.search = search;
    this.hotTitle = hotTitle;
    this.resultText = resultText;
  }

  /**
   * Returns the ConstraintLayout root that encloses the app bar and every other view held here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
