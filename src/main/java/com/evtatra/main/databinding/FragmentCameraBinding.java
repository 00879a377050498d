package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.camera.widget.CircleProgressButtonView;

/**
 * Holds the camera screen views, including the preview surface, the capture button and the flash
 * toggle. The constructor performs no null checks.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final CircleProgressButtonView camera;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final PreviewView surface;

  public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull ImageButton gallery, @NonNull CircleProgressButtonView camera,
      @NonNull ImageButton switchCamera, @NonNull TextView resultText,
      @NonNull PreviewView surface) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.gallery = gallery;
    this.camera = camera;
    this.switchCamera = switchCamera;
    this.resultText = resultText;
    this.surface = surface;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
