/*
 * Binds the activity_new_media_lib layout to its ConstraintLayout root and eighteen children:
 * letter-named fields c through m, then firstTabLayout, selectionBar, maskView, manageText,
 * bottomBar, selectedCountText and deleteIcon. The inflate overloads build a detached tree, add it
 * to a parent on request and call bind, which resolves each id in declaration order. Either all
 * eighteen views are found and the constructor stores them, or bind throws naming the first id
 * missing.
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

public final class ActivityNewMediaLibBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields c through m correspond one to one with ids of the same letters; bind casts each to the
   * type declared here.
   */
  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  /**
   * f, g and h are all RecyclerViews, so swapping them in bind's constructor call would compile
   * and put views in the wrong fields without any error.
   */
  @NonNull
  public final RecyclerView f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final View k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  /**
   * Typed only as View, so using it as a container needs a cast; selectionBar and maskView are
   * likewise plain Views.
   */
  @NonNull
  public final View firstTabLayout;

  @NonNull
  public final View selectionBar;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView manageText;

  /**
   * Shares id bottom_bar with ActivityNewLinkDetailsBinding; each binding searches only its own
   * tree.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Stores arguments unchanged with no null checks; bind is the path that guarantees all are
   * present.
   */
  public ActivityNewMediaLibBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView c,
      @NonNull ImageView d, @NonNull View e, @NonNull RecyclerView f, @NonNull RecyclerView g,
      @NonNull RecyclerView h, @NonNull TextView i, @NonNull TextView j, @NonNull View k,
      @NonNull TextView l, @NonNull TextView m, @NonNull View firstTabLayout,
      @NonNull View selectionBar, @NonNull View maskView, @NonNull TextView manageText,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView selectedCountText,
      @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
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
    this.firstTabLayout = firstTabLayout;
    this.selectionBar = selectionBar;
    this.maskView = maskView;
    this.manageText = manageText;
    this.bottomBar = bottomBar;
    this.selectedCountText = selectedCountText;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMediaLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMediaLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so its return value is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_new_media_lib, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMediaLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so on break it identifies the view that was not found.
    missingId: {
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
      // e is a plain View, so any widget class under id e passes; only its absence can fail this
      // step.
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      RecyclerView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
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
      View k = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.first_tab_layout;
      View firstTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      View selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.manage_text;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.selected_count_text;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      // Last of eighteen lookups; success here leads to the constructor call.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException follows
      // even though every child id was found.
      return new ActivityNewMediaLibBinding((ConstraintLayout) rootView, c, d, e, f, g, h, i, j, k,
          l, m, firstTabLayout, selectionBar, maskView, manageText, bottomBar, selectedCountText,
          deleteIcon);
    }
    // For example, with everything present except mask_view, lookups c through selection_bar
    // succeed, the block exits at mask_view, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
