/*
 * Declares a ViewBinding type with no view fields and no inflate or bind factory, only a getRoot
 * override.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogExploreDetailsIconsBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
