/*
 * Binds item_label_search_connection_result_layout: a ConstraintLayout root with two TextViews, a
 * StatisticsView and an inner ConstraintLayout. ItemConnectionResultLayoutBinding.bind calls bind
 * on its included root, and the inflate overloads call it for standalone use. bind resolves
 * tv_title, countView, statisticsView and cl_statistics in that order, then calls the constructor.
 * A missing id raises a NullPointerException named after that id, so inside an include the message
 * points at the inner view, not at the include.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.StatisticsView;

public final class ItemLabelSearchConnectionResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.countView; the field name differs from the id.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final StatisticsView statisticsView;

  /**
   * The ConstraintLayout under R.id.cl_statistics, separate from the root.
   */
  @NonNull
  public final ConstraintLayout statisticsLayout;

  public ItemLabelSearchConnectionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView countText,
      @NonNull StatisticsView statisticsView, @NonNull ConstraintLayout statisticsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.statisticsView = statisticsView;
    this.statisticsLayout = statisticsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSearchConnectionResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSearchConnectionResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_label_search_connection_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSearchConnectionResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If countView is missing, tv_title was already found and the message names countView;
    // statisticsView and cl_statistics are then never tried.
    missingId: {
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.statisticsView;
      StatisticsView statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.cl_statistics;
      ConstraintLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, which also holds for the include root passed in
      // by ItemConnectionResultLayoutBinding.
      return new ItemLabelSearchConnectionResultLayoutBinding((ConstraintLayout) rootView,
          titleText, countText, statisticsView, statisticsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
