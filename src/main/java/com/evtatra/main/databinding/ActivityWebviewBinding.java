/*
 * Binds activity_webview to a ConstraintLayout root and four typed children: an ImageView from
 * iv_back, a CommonBackgroud from backgroud_view, a TextView from tv_title and a WebView from
 * webView. inflate delegates to bind, which looks them up in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.CommonBackgroud;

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
   * Parameters match the field order; each child has a distinct type, so the compiler catches a
   * swapped argument.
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

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root is returned; parent only supplies layout params, and
    // addView needs it non-null when attaching.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If webView were missing, three lookups succeed and the break leaves id on webView, which the
    // message then names.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backgroud_view;
      CommonBackgroud backgroudView = ViewBindings.findChildViewById(rootView, id);
      if (backgroudView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else a ClassCastException.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, backIcon, backgroudView,
          titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
