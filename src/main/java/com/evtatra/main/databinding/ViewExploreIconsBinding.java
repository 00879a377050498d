/*
 * Declares a ViewBinding implementation with no fields, constructor or factory methods, so it
 * binds no layout.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewExploreIconsBinding implements ViewBinding {

  @Override
  public final @NonNull View getRoot() {
    return null;
  }
}
