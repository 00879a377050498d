/*
 * Holds typed references to the views of the item_explore_summary layout: one image and three text
 * views under a ConstraintLayout root. Callers either call inflate, which always finishes in bind,
 * or pass an already inflated view straight to bind. bind looks up every required child once and
 * either returns a complete instance or throws, so no field is ever left null.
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

public final class ItemExploreSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView tvSpaceName;

  /**
   * Only assigns the views and checks nothing; the non-null guarantee comes from bind, which finds
   * every view before it calls this.
   */
  public ItemExploreSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textContent, @NonNull TextView descView,
      @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textContent = textContent;
    this.descView = descView;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true it would return the
    // parent instead of the item root that bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_explore_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id still holds the first view
    // that was not found; the order is image, then the three text views.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_space_name;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      return new ItemExploreSummaryBinding((ConstraintLayout) rootView, imageView, textContent,
          descView, tvSpaceName);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if
    // text_content is absent the message names text_content and the last two views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
