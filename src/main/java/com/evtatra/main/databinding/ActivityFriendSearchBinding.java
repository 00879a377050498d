/*
 * Binds the activity_friend_search layout: a ConstraintLayout root with an ImageView, a
 * TOYEmptyLayout, a RecyclerView and a plain EditText. inflate builds the tree and calls bind,
 * which looks up four ids in order and stops at the first that is missing, reporting its resource
 * name in a NullPointerException. The lookup order decides which id is reported when several are
 * absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 *好友搜索
 */
public final class ActivityFriendSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A framework EditText, unlike the ToyEditText fields in other bindings of this package.
   */
  @NonNull
  public final EditText editText;

  public ActivityFriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TOYEmptyLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even if attachToParent is true; the view is added below so that bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run imageView, emptyLayout, recyclerView, editText.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last lookup; if it fails, the first three views are discarded and nothing is
      // constructed.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast limits valid roots to ConstraintLayout and its subclasses.
      return new ActivityFriendSearchBinding((ConstraintLayout) rootView, imageView, emptyLayout,
          recyclerView, editText);
    }
    // id holds whichever lookup broke out, for example R.id.editText when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
