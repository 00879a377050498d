/*
 * Binds the item_moment_result layout to four repeated slots, each an image, a text view and a
 * plain View, numbered 1 to 4 under a ConstraintLayout root. inflate creates the tree and hands it
 * to bind, and bind resolves all twelve children by id before building the object. A single
 * missing view aborts the whole binding with an exception naming it, so a returned instance always
 * has all four slots filled.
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

public final class ItemMomentResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView name1;

  /**
   * Plain View, so any view class under dot1 satisfies the lookup; the same holds for dot2 to
   * dot4.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView name2;

  @NonNull
  public final View dot2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView name3;

  @NonNull
  public final View dot3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView name4;

  @NonNull
  public final View dot4;

  /**
   * Twelve positional view arguments in repeating image, name, dot groups; mixing up two groups,
   * for instance image2 and image3, compiles but swaps what callers update.
   */
  public ItemMomentResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull TextView name1, @NonNull View dot1, @NonNull ImageView image2,
      @NonNull TextView name2, @NonNull View dot2, @NonNull ImageView image3,
      @NonNull TextView name3, @NonNull View dot3, @NonNull ImageView image4,
      @NonNull TextView name4, @NonNull View dot4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.name1 = name1;
    this.dot1 = dot1;
    this.image2 = image2;
    this.name2 = name2;
    this.dot2 = dot2;
    this.image3 = image3;
    this.name3 = name3;
    this.dot3 = dot3;
    this.image4 = image4;
    this.name4 = name4;
    this.dot4 = dot4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root needed by bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_moment_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Slots are checked in order 1 to 4, and within each slot image, name, then dot, so the first
    // absent view in that sequence decides the error.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.dot1;
      // Lookups typed as View cannot fail on class, only on a missing id; the ImageView and
      // TextView lookups also fail with ClassCastException if the class differs.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all twelve children were
      // found.
      return new ItemMomentResultBinding((ConstraintLayout) rootView, image1, name1, dot1, image2,
          name2, dot2, image3, name3, dot3, image4, name4, dot4);
    }
    // For example, if both dot3 and image4 are missing, the break happens at dot3, so the message
    // names dot3 and image4 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
