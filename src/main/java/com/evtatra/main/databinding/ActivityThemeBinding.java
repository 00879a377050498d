/*
 * Binds activity_theme, whose root is a RelativeLayout, to seven typed children: a Button, a
 * TOYEmptyLayout, a RecyclerView and four TextViews. inflate delegates to bind, which resolves
 * each id in a fixed order and throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnToExplore;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvThemeDesc;

  @NonNull
  public final TextView tvThemeName;

  /**
   * Argument order matches the field order; the four TextView parameters are interchangeable to
   * the compiler, so keep them aligned with the call at the end of bind.
   */
  public ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnToExplore,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvThemeDesc, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.btnToExplore = btnToExplore;
    this.emptyLayout = emptyLayout;
    this.rvList = rvList;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvThemeDesc = tvThemeDesc;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; parent only shapes its layout params,
    // and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With rv_list missing, two lookups succeed and the block breaks with id left on rv_list, so
    // the message names it.
    missingId: {
      id = R.id.btn_to_explore;
      Button btnToExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnToExplore == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_theme_desc;
      TextView tvThemeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDesc == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else a ClassCastException.
      return new ActivityThemeBinding((RelativeLayout) rootView, btnToExplore, emptyLayout, rvList,
          tvEmptySubtitle, tvEmptyTitle, tvThemeDesc, tvThemeName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
