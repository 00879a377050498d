/*
 * Binds item_edit_selece_report_holder: a ConstraintLayout root with one TextView under
 * R.id.tv_report. inflate creates the tree and hands it to bind. bind finds that view or throws a
 * NullPointerException naming the id.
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

public final class ItemEditSeleceReportHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reportText;

  public ItemEditSeleceReportHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditSeleceReportHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditSeleceReportHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_edit_selece_report_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditSeleceReportHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup happens, so the error message can only name R.id.tv_report.
    missingId: {
      id = R.id.tv_report;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemEditSeleceReportHolderBinding((ConstraintLayout) rootView, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
