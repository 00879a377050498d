/*
 * Gathers the views of activity_friend_application into a holder of thirteen required final fields
 * plus the ConstraintLayout root. Both inflate overloads end in bind, which finds every id beneath
 * the root and then calls the constructor, or throws naming the first id it could not find. Four
 * fields are EditText and six are TextView, so positional arguments can be transposed without any
 * compile error.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityFriendApplicationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout once all children are
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final EditText g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final EditText j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * infoView and remarksView are EditText, so their current text is read through the EditText API;
   * bind requires both.
   */
  @NonNull
  public final EditText infoView;

  @NonNull
  public final EditText remarksView;

  /**
   * Stores each argument as passed; nothing here checks for null or for views from different
   * trees.
   */
  public ActivityFriendApplicationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull TextView d, @NonNull TextView e, @NonNull LinearLayout f, @NonNull EditText g,
      @NonNull TextView h, @NonNull TextView i, @NonNull EditText j, @NonNull TextView k,
      @NonNull TextView l, @NonNull EditText infoView, @NonNull EditText remarksView) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.infoView = infoView;
    this.remarksView = remarksView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, comes back for bind; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_friend_application, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirteen lookups succeed; the first null breaks out of the
   * labeled block with id still set to that lookup.
   */
  @NonNull
  public static ActivityFriendApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      EditText g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      EditText j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.infoView;
      // The assignment casts the generic result, so a view at infoView that is not an EditText
      // throws ClassCastException instead of taking the missing-id path.
      EditText infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.remarksView;
      EditText remarksView = ViewBindings.findChildViewById(rootView, id);
      if (remarksView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // class.
      return new ActivityFriendApplicationBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i,
          j, k, l, infoView, remarksView);
    }
    // If both infoView and remarksView were missing, the message names infoView only, since
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
