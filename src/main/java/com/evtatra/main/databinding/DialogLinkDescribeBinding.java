/*
 * Binds dialog_link_describe, a RelativeLayout holding two EditTexts, each inside its own
 * ScrollView, plus a clear ImageView and a tip TextView. inflate builds the tree, and bind
 * resolves the six children by id in order, returning a binding only when all of them exist and
 * the root is a RelativeLayout. Any other outcome ends in an exception, so a returned binding
 * never has null fields.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class DialogLinkDescribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText linkEdit;

  /**
   * Taken from R.id.clearView, whose name does not match this field.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * The ScrollViews are looked up separately from the EditTexts, so callers can reach both the
   * scrolling container and the field inside it.
   */
  @NonNull
  public final ScrollView descriptionScroll;

  @NonNull
  public final ScrollView linkScroll;

  @NonNull
  public final TextView tipText;

  public DialogLinkDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText descriptionEdit, @NonNull EditText linkEdit,
      @NonNull ImageView clearIcon, @NonNull ScrollView descriptionScroll,
      @NonNull ScrollView linkScroll, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.descriptionEdit = descriptionEdit;
    this.linkEdit = linkEdit;
    this.clearIcon = clearIcon;
    this.descriptionScroll = descriptionScroll;
    this.linkScroll = linkScroll;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_link_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkDescribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is description_edit, link_edit, clearView, description_scroll, link_scroll,
      // tv_tip. A missing id is reported only if every earlier one was found.
      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.link_edit;
      EditText linkEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkEdit == null) {
        break missingId;
      }

      id = R.id.clearView;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.description_scroll;
      ScrollView descriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScroll == null) {
        break missingId;
      }

      id = R.id.link_scroll;
      ScrollView linkScroll = ViewBindings.findChildViewById(rootView, id);
      if (linkScroll == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type surfaces only after all child ids
      // resolve.
      return new DialogLinkDescribeBinding((RelativeLayout) rootView, descriptionEdit, linkEdit,
          clearIcon, descriptionScroll, linkScroll, tipText);
    }
    // getResourceName turns the int id back into its full package:type/name string for the
    // message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
