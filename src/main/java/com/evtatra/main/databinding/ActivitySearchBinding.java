/*
 * Binds the activity_search layout to twenty-two typed child fields plus its ConstraintLayout
 * root. inflate builds the tree and delegates to bind, which looks each child up by id in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first
 * missing id. Some fields are named differently from their ids: cancelText comes from cancelView,
 * clearIcon from clearView, delete from iv_delete, searchRv from search_rv and search from
 * searchView. Each field is final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView historyCleanText;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final TextView hotTitle;

  /**
   * Typed as plain View, so any view class carrying the lineView id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView resultText;

  /**
   * Bound from the searchView id as an EditText; a view of another class under that id makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final ToyFlowLayout tagFlowLayout;

  @NonNull
  public final TextView centerTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyView;

  /**
   * A ConstraintLayout in this layout, while ActivityThemeBinding binds the same emptyLayout id as
   * a TOYEmptyLayout; the type follows the layout each binding reads.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView createNodeView;

  /**
   * Parameter order matches the lookup order in bind rather than the field order. With nine
   * TextView, five ImageView and three ConstraintLayout children, a swap between same-typed
   * arguments still compiles, so this order must stay in step with the constructor call at the end
   * of bind.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull TextView cancelText, @NonNull ImageView clearIcon,
      @NonNull ImageView delete, @NonNull TextView historyCleanText, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout historyLayout, @NonNull TextView historyTitle,
      @NonNull ToyFlowLayout tagFlowLayout, @NonNull View lineView,
      @NonNull ConstraintLayout hotLayout, @NonNull RecyclerView searchRv,
      @NonNull EditText search, @NonNull TextView hotTitle, @NonNull TextView resultText, @NonNull TextView centerTitleView, @NonNull TextView titleView, @NonNull ImageView emptyImage, @NonNull TextView emptyView, @NonNull ConstraintLayout emptyLayout, @NonNull TextView createNodeView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.cancelText = cancelText;
    this.clearIcon = clearIcon;
    this.delete = delete;
    this.historyCleanText = historyCleanText;
    this.searchIcon = searchIcon;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.tagFlowLayout = tagFlowLayout;
    this.lineView = lineView;
    this.hotLayout = hotLayout;
    this.searchRv = searchRv;
    this.search = search;
    this.hotTitle = hotTitle;
    this.resultText = resultText;
    this.centerTitleView = centerTitleView;
    this.titleView = titleView;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.emptyLayout = emptyLayout;
    this.createNodeView = createNodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the inflated root; parent only supplies layout
    // params here, and the addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view's
    // id; for example, if only emptyLayout were absent, the twenty earlier lookups succeed and the
    // exception names emptyLayout. Each result is assigned to its declared type, so a view of the
    // wrong class under an id fails with a ClassCastException instead.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.clearView;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.history_clean_text;
      TextView historyCleanText = ViewBindings.findChildViewById(rootView, id);
      if (historyCleanText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      ToyFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      ConstraintLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.centerTitleView;
      TextView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.createNodeView;
      TextView createNodeView = ViewBindings.findChildViewById(rootView, id);
      if (createNodeView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments follow the constructor's
      // parameter order.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBar, back, cancelText,
          clearIcon, delete, historyCleanText, searchIcon, historyLayout, historyTitle,
          tagFlowLayout, lineView, hotLayout, searchRv, search, hotTitle, resultText, centerTitleView, titleView, emptyImage, emptyView, emptyLayout, createNodeView);
    }
    // Reached only through a break; turns the int id into a resource name ending in the entry,
    // such as id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
