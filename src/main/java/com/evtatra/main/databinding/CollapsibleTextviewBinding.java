/*
 * Implements ViewBinding with no fields; getRoot returns null, so no view is exposed.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CollapsibleTextviewBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }

}
