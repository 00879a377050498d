/*
 * Binds item_connection_result_layout: a ConstraintLayout root with a constraint Layer, three
 * TextViews and an included layout. bind resolves the direct views by id, then finds the include's
 * root and binds it with ItemLabelSearchConnectionResultLayoutBinding.bind. The result therefore
 * nests a second binding instead of exposing the included views here. A missing outer id throws
 * from this bind, while a missing id inside the include throws from the nested bind.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class ItemConnectionResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Wraps the included view; its own fields reach the title, count and statistics views inside the
   * include.
   */
  @NonNull
  public final ItemLabelSearchConnectionResultLayoutBinding includedSearchResult;

  public ItemConnectionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layer, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView,
      @NonNull ItemLabelSearchConnectionResultLayoutBinding includedSearchResult) {
    this.rootView = rootView;
    this.layer = layer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.includedSearchResult = includedSearchResult;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_connection_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Layer is a View subclass from ConstraintLayout, so it is found by id like any other child.
      id = R.id.layerView;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // The ids firstView, secondView and thirdView feed the fields firstTextView, secondTextView
      // and thirdTextView in that order.
      id = R.id.firstView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Looked up as a plain View, because its class is checked only later by the cast inside the
      // nested bind.
      id = R.id.included_search_result;
      View includedSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (includedSearchResult == null) {
        break missingId;
      }

      // Runs only once the include root is found. The nested bind casts that root to
      // ConstraintLayout and looks up tv_title, countView, statisticsView and cl_statistics,
      // throwing with its own message if one is missing.
      ItemLabelSearchConnectionResultLayoutBinding binding_includedSearchResult = ItemLabelSearchConnectionResultLayoutBinding.bind(includedSearchResult);

      // Arguments follow the lookup order, with the nested binding last.
      return new ItemConnectionResultLayoutBinding((ConstraintLayout) rootView, layer,
          firstTextView, secondTextView, thirdTextView, binding_includedSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
