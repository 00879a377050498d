/*
 * Binds activity_explore_edit, holding thirty-seven required views plus the ConstraintLayout root
 * as final typed fields. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, attaches by hand if asked and passes the root to bind; bind may also
 * be used on a tree inflated elsewhere. bind walks the ids in constructor order and either returns
 * a complete binding or throws naming the first absent id. Many fields share a type, including
 * three RecyclerView, three NestedScrollView and three LottieAnimationView fields, so a
 * transposition in the positional constructor call would go unnoticed by the compiler.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.TOYInputLayout;

public final class ActivityExploreEditBinding implements ViewBinding {
  /**
   * The layout's root, also what getRoot returns; bind casts the supplied view to
   * ConstraintLayout, so another root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final EditText b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final LottieAnimationView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final TOYInputLayout g;

  @NonNull
  public final View h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final RecyclerView m;

  @NonNull
  public final RecyclerView n;

  @NonNull
  public final NestedScrollView o;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final View s;

  @NonNull
  public final TextView t;

  @NonNull
  public final View u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final View y;

  /**
   * contentScrollView and scrollView are two of the three NestedScrollView fields, each resolved
   * from its own id, content_scroll_view and scrollView.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * lottieView and likeAnimView are distinct LottieAnimationView instances taken from lottie_view
   * and like_anim_view.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LottieAnimationView likeAnimView;

  @NonNull
  public final ConstraintLayout cloneInfoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final View contentView;

  @NonNull
  public final View bottomView;

  /**
   * toolbarView and footerView are plain View fields, so only base View methods, such as
   * visibility, are available without a cast.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final View footerView;

  /**
   * A MotionLayout found beneath the root, not the root itself; the root is a ConstraintLayout, of
   * which MotionLayout is a subclass.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Receives thirty-eight views by position and stores them unchanged, with no null or type
   * checks; those checks belong to bind.
   */
  public ActivityExploreEditBinding(@NonNull ConstraintLayout rootView, @NonNull View a,
      @NonNull EditText b, @NonNull ImageView c, @NonNull LottieAnimationView d, @NonNull View e,
      @NonNull View f, @NonNull TOYInputLayout g, @NonNull View h, @NonNull LinearLayout i,
      @NonNull View k, @NonNull View l, @NonNull RecyclerView m, @NonNull RecyclerView n,
      @NonNull NestedScrollView o, @NonNull RecyclerView p, @NonNull TextView q,
      @NonNull TextView r, @NonNull View s, @NonNull TextView t, @NonNull View u,
      @NonNull TextView v, @NonNull TextView w, @NonNull TextView x, @NonNull View y,
      @NonNull NestedScrollView contentScrollView, @NonNull NestedScrollView scrollView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView countText,
      @NonNull LottieAnimationView likeAnimView, @NonNull ConstraintLayout cloneInfoLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText contentEdit,
      @NonNull View contentView, @NonNull View bottomView, @NonNull View toolbarView,
      @NonNull View footerView, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.contentScrollView = contentScrollView;
    this.scrollView = scrollView;
    this.lottieView = lottieView;
    this.countText = countText;
    this.likeAnimView = likeAnimView;
    this.cloneInfoLayout = cloneInfoLayout;
    this.contentLayout = contentLayout;
    this.contentEdit = contentEdit;
    this.contentView = contentView;
    this.bottomView = bottomView;
    this.toolbarView = toolbarView;
    this.footerView = footerView;
    this.motionLayout = motionLayout;
  }

  /**
   * The same rootView instance on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the root
   * is left detached.
   */
  @NonNull
  public static ActivityExploreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate: with attachToRoot true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_explore_edit, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws even though root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Resolves thirty-seven ids one after another; a null from any lookup breaks to the error path,
   * so later ids are never searched.
   */
  @NonNull
  public static ActivityExploreEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Writing id before each lookup is what lets the error path report the failed one; the
      // single-letter ids come first, then the named ones.
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      LottieAnimationView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TOYInputLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      RecyclerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      RecyclerView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      NestedScrollView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      RecyclerView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      View y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      // The generic return is cast on assignment, so a view at content_scroll_view that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView uses a camelCase id while content_scroll_view uses snake_case; the layout must
      // use exactly these names for the lookups to succeed.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // Requires the view at lottie_view to be a LottieAnimationView or subclass, checked by the
      // same assignment cast.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.like_anim_view;
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.clone_info_layout;
      ConstraintLayout cloneInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloneInfoLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      // The last lookup; a missing motion_layout is only detected after all thirty-six earlier
      // views were found.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the rootView cast happens here, after the
      // children, so a missing child is reported ahead of a wrong root class.
      return new ActivityExploreEditBinding((ConstraintLayout) rootView, a, b, c, d, e, f, g, h, i,
          k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, contentScrollView, scrollView, lottieView,
          countText, likeAnimView, cloneInfoLayout, contentLayout, contentEdit, contentView,
          bottomView, toolbarView, footerView, motionLayout);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/entry name; with both
    // count_text and footer_view absent, for example, only count_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name in its message ends bind without returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
