package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeniorDiyLandPlayerControlViewBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }

}
