/*
 * Binds fragment_camera, a FrameLayout holding a CameraX PreviewView, a flash CheckBox, gallery
 * and switch ImageButtons, a CircleProgressButtonView and a result TextView. inflate creates the
 * tree, and bind resolves the six children in order, throwing on the first missing id. The binding
 * only holds references; starting the preview or wiring the buttons happens outside this class.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.camera.widget.CircleProgressButtonView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ImageButton gallery;

  /**
   * Named camera but bound from R.id.cameraView, and typed as CircleProgressButtonView.
   */
  @NonNull
  public final CircleProgressButtonView camera;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final TextView resultText;

  /**
   * The PreviewView found at R.id.surface. A different view class at that id fails the implicit
   * cast in bind.
   */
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

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the FrameLayout itself, which
    // bind needs for its root cast.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cb_flash;
      CheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CircleProgressButtonView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // switchCamera comes from R.id.btn_switch_camera, another field whose name differs from its
      // id.
      id = R.id.btn_switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.surface;
      PreviewView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after cb_flash, gallery, cameraView,
      // btn_switch_camera, result_text and surface are all found.
      return new FragmentCameraBinding((FrameLayout) rootView, cbFlash, gallery, camera,
          switchCamera, resultText, surface);
    }
    // For example, a layout without result_text passes four lookups; id is then R.id.result_text
    // and the thrown message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
