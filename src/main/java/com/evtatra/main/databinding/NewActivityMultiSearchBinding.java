/*
 * Wraps the views of the new_activity_multi_search layout so callers reach them as typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind directly.
 * bind finds each required child by id and stops at the first one that is absent, reporting its
 * resource name. Otherwise it builds the binding, whose getRoot returns the root ConstraintLayout.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.google.android.material.tabs.TabLayout;

public final class NewActivityMultiSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView searchKeywordText;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries the clear_button id; the
   * more specifically typed fields would instead fail with a ClassCastException if their id sat on
   * an incompatible widget.
   */
  @NonNull
  public final View clearButton;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView clearHistoryView;

  @NonNull
  public final ConstraintLayout suggestLayout;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  public NewActivityMultiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull EditText searchView,
      @NonNull TextView labelView,
      @NonNull TextView searchKeywordText,
      @NonNull View clearButton,
      @NonNull ConstraintLayout historyLayout,
      @NonNull TextView clearHistoryView,
      @NonNull ConstraintLayout suggestLayout,
      @NonNull ConstraintLayout resultLayout,
      @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.back = back;
    this.searchView = searchView;
    this.labelView = labelView;
    this.searchKeywordText = searchKeywordText;
    this.clearButton = clearButton;
    this.historyLayout = historyLayout;
    this.clearHistoryView = clearHistoryView;
    this.suggestLayout = suggestLayout;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityMultiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityMultiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent to build the
    // root's layout params without adding it; attaching is done by hand below so one code path
    // serves both cases.
    View root = inflater.inflate(R.layout.new_activity_multi_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here; the one-argument overload only
      // ever passes false together with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityMultiSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so when a view is absent the break
    // leaves id holding exactly that view's id. Views are checked in the order shown and the first
    // gap wins: with back present and searchView absent, id is R.id.searchView and no later view
    // is looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.search_keyword_text;
      TextView searchKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.clearHistoryView;
      TextView clearHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryView == null) {
        break missingId;
      }

      id = R.id.suggest_layout;
      ConstraintLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new NewActivityMultiSearchBinding((ConstraintLayout) rootView, back, searchView, labelView, searchKeywordText, clearButton, historyLayout, clearHistoryView, suggestLayout, resultLayout, tabLayout, emptyLayout);
    }
    // Only reached through a break: the id is turned into its full resource name so the
    // NullPointerException message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
