package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final TextView newVersionNameView;

  @NonNull
  public final TextView newVersionView;

  @NonNull
  public final TextView wechatIdView;

  @NonNull
  public final TextView emailIdView;

  @NonNull
  public final TextView sdkView;

  @NonNull
  public final TextView policyView;

  @NonNull
  public final TextView switchApi;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView appNameView, @NonNull TextView versionView,
      @NonNull TextView newVersionNameView, @NonNull TextView newVersionView,
      @NonNull TextView wechatIdView, @NonNull TextView emailIdView, @NonNull TextView sdkView,
      @NonNull TextView policyView, @NonNull TextView switchApi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.appNameView = appNameView;
    this.versionView = versionView;
    this.newVersionNameView = newVersionNameView;
    this.newVersionView = newVersionView;
    this.wechatIdView = wechatIdView;
    this.emailIdView = emailIdView;
    this.sdkView = sdkView;
    this.policyView = policyView;
    this.switchApi = switchApi;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.appNameView;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.newVersionNameView;
      TextView newVersionNameView = ViewBindings.findChildViewById(rootView, id);
      if (newVersionNameView == null) {
        break missingId;
      }

      id = R.id.newVersionView;
      TextView newVersionView = ViewBindings.findChildViewById(rootView, id);
      if (newVersionView == null) {
        break missingId;
      }

      id = R.id.wechatIdView;
      TextView wechatIdView = ViewBindings.findChildViewById(rootView, id);
      if (wechatIdView == null) {
        break missingId;
      }

      id = R.id.emailIdView;
      TextView emailIdView = ViewBindings.findChildViewById(rootView, id);
      if (emailIdView == null) {
        break missingId;
      }

      id = R.id.sdkView;
      TextView sdkView = ViewBindings.findChildViewById(rootView, id);
      if (sdkView == null) {
        break missingId;
      }

      id = R.id.policyView;
      TextView policyView = ViewBindings.findChildViewById(rootView, id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.switchApi;
      TextView switchApi = ViewBindings.findChildViewById(rootView, id);
      if (switchApi == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, backBtn, appNameView,
          versionView, newVersionNameView, newVersionView, wechatIdView, emailIdView, sdkView,
          policyView, switchApi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
