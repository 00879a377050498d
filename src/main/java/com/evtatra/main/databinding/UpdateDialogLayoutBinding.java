/*
 * Binds the update_dialog_layout resource: a ConstraintLayout root and four TextViews,
 * versionName, messageView, cancelView and okView. inflate builds the tree and passes its root to
 * bind. bind finds each child by id and throws if one is absent, naming its resource. The fields
 * are then used directly to fill in text and hook up the two buttons' taps.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class UpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView okView;

  public UpdateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView versionName, @NonNull TextView messageView, @NonNull TextView cancelView,
      @NonNull TextView okView) {
    this.rootView = rootView;
    this.versionName = versionName;
    this.messageView = messageView;
    this.cancelView = cancelView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the layout root as the returned view, so bind searches
    // from the right place. The parent is added to explicitly when requested.
    View root = inflater.inflate(R.layout.update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups go in the order versionName, messageView, cancelView, okView, and stop at the
    // first missing view. For example, if only okView is absent, the exception names the okView
    // resource after the other three have been found.
    missingId: {
      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.okView;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      return new UpdateDialogLayoutBinding((ConstraintLayout) rootView, versionName, messageView,
          cancelView, okView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
