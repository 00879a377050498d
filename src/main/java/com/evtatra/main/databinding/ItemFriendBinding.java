/*
 * Holds typed references to the item_friend layout's avatar image and three text views under a
 * ConstraintLayout root. inflate creates the layout detached, optionally adds it to a parent and
 * then hands it to bind, and bind also works on a view inflated elsewhere. In both paths an
 * instance exists only if all four views were found.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView fragmentsView;

  @NonNull
  public final TextView connectionsView;

  /**
   * Arguments are stored in the order given; the three TextView parameters share a type, so
   * swapping two of them would still compile but point the fields at the wrong views.
   */
  public ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nameView, @NonNull TextView fragmentsView,
      @NonNull TextView connectionsView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.fragmentsView = fragmentsView;
    this.connectionsView = connectionsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, while the returned view
    // stays the item root that bind expects.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar, nameView, fragmentsView, connectionsView; if the first two exist but
    // fragmentsView does not, the break happens with id equal to R.id.fragmentsView and
    // connectionsView is never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.fragmentsView;
      TextView fragmentsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsView == null) {
        break missingId;
      }

      id = R.id.connectionsView;
      TextView connectionsView = ViewBindings.findChildViewById(rootView, id);
      if (connectionsView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException even after every child was found.
      return new ItemFriendBinding((ConstraintLayout) rootView, avatar, nameView, fragmentsView,
          connectionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException carrying the resource name instead of a null
    // return, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
