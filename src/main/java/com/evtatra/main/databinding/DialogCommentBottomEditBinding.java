package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.TOYInputLayout;

/**
 * Holds only the root and one input layout. There is no inflate method here, so callers build it
 * from views they already found.
 */
public final class DialogCommentBottomEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYInputLayout inputLayout;

  public DialogCommentBottomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
