package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the link and description dialog's views. The two edit texts have separate scroll views, so
 * each field scrolls on its own.
 */
public final class DialogLinkDescribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText linkEdit;

  @NonNull
  public final ImageView clearIcon;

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
}
