package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and has no constructor, so nothing is bound by this class.
 */
public final class ActivityThirdSdkBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }

}
