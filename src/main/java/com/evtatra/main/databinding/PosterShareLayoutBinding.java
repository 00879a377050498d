/*
 * Binds the poster_share_layout views: a ShareConstraintLayout named shareView, a background
 * ImageView, three share TextViews, a cancel TextView, name and content TextViews and four further
 * ImageViews. Callers get a binding from either inflate overload, both of which end in bind, or
 * call bind on a root they inflated themselves. bind resolves the twelve children in a fixed order
 * and throws on the first one it cannot find. Otherwise it passes all of them with the root
 * ConstraintLayout to the constructor.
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
import com.evtatra.main.share.ShareConstraintLayout;

public final class PosterShareLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's ShareConstraintLayout, so the view carrying share_view must be that class
   * or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ShareConstraintLayout shareView;

  @NonNull
  public final ImageView shareBg;

  @NonNull
  public final TextView shareWechatFriends;

  @NonNull
  public final TextView shareWechatTimeline;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView appQrcode;

  @NonNull
  public final ImageView miniQrcode;

  /**
   * Stores each view once in a final field; building a binding this way bypasses bind's null
   * checks.
   */
  public PosterShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareConstraintLayout shareView, @NonNull ImageView shareBg,
      @NonNull TextView shareWechatFriends, @NonNull TextView shareWechatTimeline,
      @NonNull TextView shareSave, @NonNull TextView cancelView,
      @NonNull TextView nameView,
      @NonNull TextView contentView,
      @NonNull ImageView avatar,
      @NonNull ImageView coverView,
      @NonNull ImageView appQrcode,
      @NonNull ImageView miniQrcode) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.shareBg = shareBg;
    this.shareWechatFriends = shareWechatFriends;
    this.shareWechatTimeline = shareWechatTimeline;
    this.shareSave = shareSave;
    this.cancelView = cancelView;
    this.nameView = nameView;
    this.contentView = contentView;
    this.avatar = avatar;
    this.coverView = coverView;
    this.appQrcode = appQrcode;
    this.miniQrcode = miniQrcode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root's layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is attached by addView below
    // instead, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.poster_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterShareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run in the declared order, each setting id first. The first null jumps past
    // the return with id still set, so if share_view is missing the error names share_view even
    // when later views are also absent.
    missingId: {
      id = R.id.share_view;
      ShareConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.share_bg;
      ImageView shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.share_wechat_friends;
      TextView shareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriends == null) {
        break missingId;
      }

      id = R.id.share_wechat_timeline;
      TextView shareWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatTimeline == null) {
        break missingId;
      }

      id = R.id.share_save;
      TextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.app_qrcode;
      ImageView appQrcode = ViewBindings.findChildViewById(rootView, id);
      if (appQrcode == null) {
        break missingId;
      }

      id = R.id.mini_qrcode;
      ImageView miniQrcode = ViewBindings.findChildViewById(rootView, id);
      if (miniQrcode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView requires the layout
      // root to be a ConstraintLayout.
      return new PosterShareLayoutBinding((ConstraintLayout) rootView, shareView, shareBg,
          shareWechatFriends, shareWechatTimeline, shareSave, cancelView, nameView, contentView, avatar, coverView, appQrcode, miniQrcode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
