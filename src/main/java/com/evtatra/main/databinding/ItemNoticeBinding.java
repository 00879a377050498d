/*
 * Binds the item_notice layout, a LinearLayout root with six text views for title, content, time,
 * status, appeal and check. inflate creates the layout and always passes it through bind, which
 * finds every text view by id in a fixed order. A complete instance is returned only when all six
 * exist; otherwise bind throws naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView appealView;

  @NonNull
  public final TextView checkView;

  /**
   * All six view parameters are TextView, so argument order is the only thing tying each view to
   * its field; a swap compiles and binds the wrong text.
   */
  public ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView contentView, @NonNull TextView timeView, @NonNull TextView statusView, @NonNull TextView appealView, @NonNull TextView checkView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.timeView = timeView;
    this.statusView = statusView;
    this.appealView = appealView;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout item root because attachToRoot is false; attaching, if wanted,
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is read after the labeled block only when a lookup failed,
    // so it then names the missing view.
    int id;
    // Order is titleView, contentView, timeView, statusView, appealView, checkView; each lookup
    // searches the root's whole subtree except the root itself.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.appealView;
      TextView appealView = ViewBindings.findChildViewById(rootView, id);
      if (appealView == null) {
        break missingId;
      }

      id = R.id.checkView;
      TextView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown after all six text views
      // were found.
      return new ItemNoticeBinding((LinearLayout) rootView, titleView, contentView, timeView, statusView, appealView, checkView);
    }
    // For example, if statusView is missing, id equals R.id.statusView, the message names it, and
    // appealView and checkView were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
