/*
 * Binds item_trace, a ConstraintLayout row holding an icon, name and description labels, a nested
 * RecyclerView, a delete image and a draft label. Both inflate overloads go through bind, which
 * resolves the six children by id in a fixed order. It stops at the first absent child and reports
 * that child's resource name in a NullPointerException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class ItemTraceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView fragmentList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView draftView;

  public ItemTraceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull RecyclerView fragmentList, @NonNull TextView descText,
      @NonNull ImageView deleteView, @NonNull TextView draftView) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.nameText = nameText;
    this.fragmentList = fragmentList;
    this.descText = descText;
    this.deleteView = deleteView;
    this.draftView = draftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used only to derive layout params. addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label makes every failed check jump to the shared throw with id still set to the failing
    // child. For example, if tv_desc and draftView are both missing, the message names tv_desc,
    // because it is checked first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic cast, so a
      // non-RecyclerView under this id throws ClassCastException at this assignment.
      id = R.id.fragment;
      RecyclerView fragmentList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.draftView;
      TextView draftView = ViewBindings.findChildViewById(rootView, id);
      if (draftView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here after all six
      // lookups passed.
      return new ItemTraceBinding((ConstraintLayout) rootView, icon, nameText, fragmentList,
          descText, deleteView, draftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
