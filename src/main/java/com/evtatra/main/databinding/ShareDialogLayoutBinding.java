/*
 * Binds the share_dialog_layout resource: a ConstraintLayout root and eight TextViews, seven with
 * share_ ids plus cancelView. The inflate overloads create the tree from the resource, optionally
 * add it to a parent, and delegate to bind. bind resolves the eight children one by one, in
 * declaration order, and builds the binding only when all are found. The public final fields let
 * callers attach a click listener to each entry directly, and getRoot supplies the view to
 * install.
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

public final class ShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shareWechatFriends;

  @NonNull
  public final TextView shareWechatTimeline;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareQQFriends;

  @NonNull
  public final TextView shareQQZone;

  @NonNull
  public final TextView shareCopyLink;

  @NonNull
  public final TextView sharePoster;

  @NonNull
  public final TextView cancelView;

  public ShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareWechatFriends, @NonNull TextView shareWechatTimeline,
      @NonNull TextView shareSina, @NonNull TextView shareQQFriends, @NonNull TextView shareQQZone,
      @NonNull TextView shareCopyLink, @NonNull TextView sharePoster, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.shareWechatFriends = shareWechatFriends;
    this.shareWechatTimeline = shareWechatTimeline;
    this.shareSina = shareSina;
    this.shareQQFriends = shareQQFriends;
    this.shareQQZone = shareQQZone;
    this.shareCopyLink = shareCopyLink;
    this.sharePoster = sharePoster;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment the inflater would return the parent, and bind would then search from the
    // wrong view. So attachment is skipped here and done with addView instead. Passing the parent
    // still lets the root receive layout params from it.
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, and the first failure stops the search. For example, if
    // share_wechat_friends and share_wechat_timeline are found but share_sina is not, the block
    // exits with id equal to R.id.share_sina. The exception then names that resource, and the
    // later five ids are never checked.
    missingId: {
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

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_q_q_friends;
      TextView shareQQFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareQQFriends == null) {
        break missingId;
      }

      id = R.id.share_q_q_zone;
      TextView shareQQZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQQZone == null) {
        break missingId;
      }

      id = R.id.share_copy_link;
      TextView shareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLink == null) {
        break missingId;
      }

      id = R.id.share_poster;
      TextView sharePoster = ViewBindings.findChildViewById(rootView, id);
      if (sharePoster == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only works on the root of a layout whose top
      // element is that type. Any other root causes a ClassCastException after the eight lookups
      // succeed.
      return new ShareDialogLayoutBinding((ConstraintLayout) rootView, shareWechatFriends,
          shareWechatTimeline, shareSina, shareQQFriends, shareQQZone, shareCopyLink, sharePoster,
          cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
