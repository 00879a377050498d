package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one language list row; getRoot hands back the ConstraintLayout passed in.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView languageName;

  public ItemLanguageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView languageName) {
    this.rootLayout = rootLayout;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
