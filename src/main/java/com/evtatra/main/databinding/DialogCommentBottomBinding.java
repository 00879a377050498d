package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the comment bottom sheet's views. The constructor stores them without checks, so all five
 * must come from one inflated tree.
 */
public final class DialogCommentBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentEditLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView send;

  public DialogCommentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentEditLayout, @NonNull RecyclerView commentList,
      @NonNull TextView hint, @NonNull TextView send) {
    this.rootView = rootView;
    this.commentEditLayout = commentEditLayout;
    this.commentList = commentList;
    this.hint = hint;
    this.send = send;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
