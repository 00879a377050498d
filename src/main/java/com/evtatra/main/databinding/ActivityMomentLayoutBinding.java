/*
 * Binds the activity_moment_layout layout to its ConstraintLayout root and seventeen children held
 * in fields b through r: six ImageViews, one RecyclerView, seven TextViews and three
 * ConstraintLayouts. The inflate overloads build the tree and hand its root to bind. bind looks
 * the ids up in order from b to r and either passes all seventeen views to the constructor or
 * throws naming the first id it could not find.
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

public final class ActivityMomentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field matches the id of the same letter, and only the argument position in the
   * constructor call ties a found view to its field; swapping i and j there, both TextViews, would
   * still compile and run.
   */
  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  /**
   * Found by id under the root, so it is a separate object from rootView even though both are
   * ConstraintLayouts; the same holds for q and r.
   */
  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final TextView p;

  @NonNull
  public final ConstraintLayout q;

  @NonNull
  public final ConstraintLayout r;

  /**
   * Assigns each argument unchanged; nothing here checks for null, so only bind guarantees that
   * every field is set.
   */
  public ActivityMomentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f,
      @NonNull ImageView g, @NonNull RecyclerView h, @NonNull TextView i, @NonNull TextView j,
      @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n,
      @NonNull ConstraintLayout o, @NonNull TextView p, @NonNull ConstraintLayout q,
      @NonNull ConstraintLayout r) {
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
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_moment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so after a break it names the view that was missing.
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
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      // Assigned as RecyclerView, so a view of another class under id h throws ClassCastException
      // here.
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      ConstraintLayout o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      ConstraintLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      // Last of the seventeen lookups; passing it leads straight to the return.
      ConstraintLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      return new ActivityMomentLayoutBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, j,
          k, l, m, n, o, p, q, r);
    }
    // For example, if only the view with id m is absent, lookups b through l succeed, m yields
    // null, and the message names m; n through r are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
