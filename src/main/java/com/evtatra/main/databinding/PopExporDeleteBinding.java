/*
 * Binds the pop_expor_delete layout, which exposes five row containers and five texts under a
 * FrameLayout root. The one-argument inflate inflates with no parent and runs its own copy of the
 * lookups, while the three-argument inflate defers to bind. Both lookup sequences require the same
 * thirteen ids. Three of those ids, tv_clone, tv_report and tv_start_clone, are checked but not
 * kept. The two sequences visit the ids in different orders, so when several views are missing,
 * the id named in the exception depends on the path taken.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class PopExporDeleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout cloneLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout privateLayout;

  /**
   * A row container from id ll_report; no text for it is kept, because tv_report is only checked.
   */
  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout startCloneLayout;

  /**
   * A text from id tv_clone_origin, distinct from tv_clone, which has no field.
   */
  @NonNull
  public final TextView cloneOriginView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView privateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userView;

  public PopExporDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cloneLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout privateLayout, @NonNull LinearLayout reportLayout,
      @NonNull LinearLayout startCloneLayout, @NonNull TextView cloneOriginView,
      @NonNull TextView deleteView, @NonNull TextView privateView, @NonNull TextView titleView,
      @NonNull TextView userView) {
    // The constructor takes ten child views plus the root; the three presence-only texts are not
    // among its parameters.
    this.rootView = rootView;
    this.cloneLayout = cloneLayout;
    this.deleteLayout = deleteLayout;
    this.privateLayout = privateLayout;
    this.reportLayout = reportLayout;
    this.startCloneLayout = startCloneLayout;
    this.cloneOriginView = cloneOriginView;
    this.deleteView = deleteView;
    this.privateView = privateView;
    this.titleView = titleView;
    this.userView = userView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Does not delegate to the three-argument overload; it inflates and repeats the checks inline,
   * so keeping both paths on the same required views means editing this copy along with bind.
   */
  @NonNull
  public static PopExporDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout parameters and is not attached anywhere.
    View rootView = inflater.inflate(R.layout.pop_expor_delete, null, false);
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.ll_clone;
      LinearLayout cloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloneLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_clone;
      LinearLayout startCloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (startCloneLayout == null) {
        break missingId;
      }

      // On this path tv_clone is checked between ll_start_clone and tv_clone_origin, whereas bind
      // checks it after tv_user.
      id = R.id.tv_clone;
      TextView tvClone = ViewBindings.findChildViewById(rootView, id);
      if (tvClone == null) {
        break missingId;
      }

      id = R.id.tv_clone_origin;
      TextView cloneOriginView = ViewBindings.findChildViewById(rootView, id);
      if (cloneOriginView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_start_clone;
      TextView tvStartClone = ViewBindings.findChildViewById(rootView, id);
      if (tvStartClone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      return new PopExporDeleteBinding((FrameLayout) rootView, cloneLayout, deleteLayout,
          privateLayout, reportLayout, startCloneLayout, cloneOriginView, deleteView, privateView,
          titleView, userView);
    }
    // Example: a layout missing both tv_clone and tv_user reports tv_clone from this path but
    // tv_user from bind, since each path stops at its first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopExporDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_expor_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExporDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order here is the five rows, then the five kept texts, then tv_clone, tv_report and
    // tv_start_clone, which are checked for presence only.
    missingId: {
      id = R.id.ll_clone;
      LinearLayout cloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloneLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_clone;
      LinearLayout startCloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (startCloneLayout == null) {
        break missingId;
      }

      id = R.id.tv_clone_origin;
      TextView cloneOriginView = ViewBindings.findChildViewById(rootView, id);
      if (cloneOriginView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.tv_clone;
      TextView tvClone = ViewBindings.findChildViewById(rootView, id);
      if (tvClone == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_start_clone;
      TextView tvStartClone = ViewBindings.findChildViewById(rootView, id);
      if (tvStartClone == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new PopExporDeleteBinding((FrameLayout) rootView, cloneLayout, deleteLayout,
          privateLayout, reportLayout, startCloneLayout, cloneOriginView, deleteView, privateView,
          titleView, userView);
    }
    // id holds whichever lookup failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
