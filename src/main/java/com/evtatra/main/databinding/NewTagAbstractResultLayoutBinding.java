/*
 * Holds direct references to the views of the new_tag_abstract_result_layout layout, so callers
 * need no repeated lookups. Either inflate method creates the view tree and passes it to bind,
 * which finds the four required children and builds the holder. bind can also wrap a tree that was
 * inflated elsewhere. All fields are final and set once in the constructor, so a binding keeps
 * pointing at the views it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.SearchFlowLayout;

public final class NewTagAbstractResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchFlowLayout searchFlowLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  public NewTagAbstractResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFlowLayout searchFlowLayout, @NonNull ImageView imageView,
      @NonNull TextView nameView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.searchFlowLayout = searchFlowLayout;
    this.imageView = imageView;
    this.nameView = nameView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTagAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTagAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout parameters without
    // adding the view; attaching happens below only on request, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.new_tag_abstract_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTagAbstractResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the first
    // missing view; the ids are checked in the order searchFlowLayout, imageView, nameView,
    // countView.
    missingId: {
      id = R.id.search_flow_layout;
      SearchFlowLayout searchFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFlowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new NewTagAbstractResultLayoutBinding((ConstraintLayout) rootView, searchFlowLayout,
          imageView, nameView, countView);
    }
    // Example: if only nameView is absent, the first two lookups pass, the third breaks, and the
    // message ends with id/nameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
