/*
 * Declares a ViewBinding type holding no views and offering no factory methods.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuideDetailLinkBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
