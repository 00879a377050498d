package com.evtatra.main.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.CommonBackgroud;

/**
 * Holds the web screen's views: a back icon, a title, a CommonBackgroud view and a WebView.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CommonBackgroud backgroudView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Argument order is root, back icon, background, title, web view; only the first and third share
   * no type with another argument.
   */
  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull CommonBackgroud backgroudView, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backgroudView = backgroudView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
