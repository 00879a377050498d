/*
 * Binds the explore-details node title layout, whose root is a LinearLayout, to a nested
 * LinearLayout, a MySlideRecyclerView and two TextViews. inflate reads
 * dialog_explore_details_node_title and passes the tree to bind, which checks the four children in
 * order and throws on the first missing one. Fields are final and set once in the constructor, so
 * a binding always refers to the tree it was built from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.MySlideRecyclerView;

public final class DialogExploreDetailsNodeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Resolved from R.id.icon and typed as MySlideRecyclerView. If the view at that id is another
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MySlideRecyclerView iconList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView publishDate;

  public DialogExploreDetailsNodeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull MySlideRecyclerView iconList,
      @NonNull TextView nameText, @NonNull TextView publishDate) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.iconList = iconList;
    this.nameText = nameText;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExploreDetailsNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExploreDetailsNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation. Inflating with attach false first means bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_explore_details_node_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExploreDetailsNodeTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      MySlideRecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // The root cast targets LinearLayout, matching the rootView field type, and runs only after
      // all four children are found.
      return new DialogExploreDetailsNodeTitleBinding((LinearLayout) rootView, titleLayout,
          iconList, nameText, publishDate);
    }
    // For example, if titleLayout and icon exist but tv_name does not, id is R.id.tv_name and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
