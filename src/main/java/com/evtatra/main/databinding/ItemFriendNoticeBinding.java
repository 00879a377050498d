/*
 * Wraps the item_friend_notice layout, whose FrameLayout root holds a SwipeItemLayout, a
 * ConstraintLayout named main and four text views, one of them named menu. The static inflate
 * methods build the view tree and bind resolves all six children by id in one pass. It either
 * produces a complete binding or throws naming the first missing id. Fields are public and final,
 * so callers read the views directly and cannot replace them after construction.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SwipeItemLayout;

public final class ItemFriendNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The lookup in bind casts to this type, so a view of another class stored under this id fails
   * with ClassCastException rather than being skipped.
   */
  @NonNull
  public final SwipeItemLayout swipeItemLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView stateView;

  /**
   * Seven arguments of overlapping types; four are TextView, so their order must match the fields
   * or the wrong views get wired without any compile error.
   */
  public ItemFriendNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeItemLayout swipeItemLayout, @NonNull ConstraintLayout main,
      @NonNull TextView menu, @NonNull TextView nameView, @NonNull TextView messageView,
      @NonNull TextView stateView) {
    this.rootView = rootView;
    this.swipeItemLayout = swipeItemLayout;
    this.main = main;
    this.menu = menu;
    this.nameView = nameView;
    this.messageView = messageView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated against the parent for its layout params but not attached, keeping the
    // returned view the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_friend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
    // root itself, so nesting depth does not matter; the order is swipeItemLayout, main, menu,
    // nameView, messageView, stateView.
    missingId: {
      id = R.id.swipeItemLayout;
      SwipeItemLayout swipeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeItemLayout == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      id = R.id.stateView;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // All six children were already checked, so the only remaining failure is a root that is not
      // a FrameLayout.
      return new ItemFriendNoticeBinding((FrameLayout) rootView, swipeItemLayout, main, menu,
          nameView, messageView, stateView);
    }
    // For example, if messageView is absent, id still equals R.id.messageView here and stateView
    // was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
