/*
 * Holds typed references to the views of the activity_opengl_view layout. inflate builds the view
 * tree and hands its root to bind, which finds five required children by id and either returns a
 * binding holding them or throws, naming the first id it could not find. The root must be a
 * FrameLayout, and every field is final and set once by the constructor.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.github.iielse.imageviewer.widgets.PhotoView2;
import com.evtatra.main.explore.OpenglViewLoadingView;

public final class ActivityOpenglViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OpenglViewLoadingView my3d;

  @NonNull
  public final PhotoView2 photoView;

  @NonNull
  public final ConstraintLayout settingCover;

  @NonNull
  public final TextView tvSettingCover;

  @NonNull
  public final ImageView viewBack;

  /**
   * Stores the root and children exactly as given; bind passes them only after each lookup
   * returned non-null, so a caller building this directly must give the same guarantee.
   */
  public ActivityOpenglViewBinding(@NonNull FrameLayout rootView,
      @NonNull OpenglViewLoadingView my3d, @NonNull PhotoView2 photoView,
      @NonNull ConstraintLayout settingCover, @NonNull TextView tvSettingCover,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.my3d = my3d;
    this.photoView = photoView;
    this.settingCover = settingCover;
    this.tvSettingCover = tvSettingCover;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenglViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenglViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed to false lets the inflater build layout params for the root
    // from parent, yet returns the root itself rather than parent; the addView below attaches by
    // hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opengl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenglViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was
    // absent; the lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.my_3d;
      OpenglViewLoadingView my3d = ViewBindings.findChildViewById(rootView, id);
      if (my3d == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.setting_cover;
      ConstraintLayout settingCover = ViewBindings.findChildViewById(rootView, id);
      if (settingCover == null) {
        break missingId;
      }

      id = R.id.tv_setting_cover;
      TextView tvSettingCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCover == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityOpenglViewBinding((FrameLayout) rootView, my3d, photoView,
          settingCover, tvSettingCover, viewBack);
    }
    // getResourceName gives the package:type/entry form, so a missing my_3d produces a message
    // ending in id/my_3d.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
