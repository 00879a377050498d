/*
 * Gives typed access to the item_message layout: an avatar image, five text views including one
 * named menu, and a plain View named lineView, all under a ConstraintLayout root. inflate builds
 * the tree and passes its root to bind, and bind may also be called on a view inflated elsewhere.
 * bind finds every child by id in a fixed order, building the binding only when all seven exist
 * and otherwise throwing with the first missing name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nodeNameView;

  @NonNull
  public final TextView timeView;

  /**
   * Kept as a plain View, so whatever class the layout uses for lineView satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView menu;

  /**
   * Six of the arguments are TextView or View, so a misordered call compiles and quietly wires the
   * wrong views; bind passes them in field order.
   */
  public ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView nameView, @NonNull TextView messageView, @NonNull TextView nodeNameView,
      @NonNull TextView timeView, @NonNull View lineView, @NonNull TextView menu) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.messageView = messageView;
    this.nodeNameView = nodeNameView;
    this.timeView = timeView;
    this.lineView = lineView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate variants end in bind, so an inflated layout lacking any required id throws before
   * a binding is returned.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps the returned view as the
    // item root instead of the parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is avatarView, nameView, messageView, nodeNameView, timeView, lineView, menu; the
    // search covers all descendants of the root but never the root itself.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.nodeNameView;
      TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Found as View, so unlike the other lookups in this block it cannot fail on the view's
      // type, only on the id being absent.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here even
      // after all seven children were found.
      return new ItemMessageBinding((ConstraintLayout) rootView, avatarView, nameView, messageView,
          nodeNameView, timeView, lineView, menu);
    }
    // For example, if timeView is absent the message names timeView, and lineView and menu were
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
