/*
 * Binds the twenty required children of the friend_information_layout layout to typed final
 * fields. The inflate methods inflate the layout unattached, optionally add it to a parent, and
 * hand the root to bind. bind looks up each id in declaration order and returns a finished
 * instance only if all are present. Otherwise it throws for the first missing one. Nothing else is
 * stored, and the screen using this binding works through these references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.StatisticsLayout;
import com.evtatra.main.widget.TOYInputLayout;

public final class FriendInformationLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is a different object from rootLayout below, which is
   * a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout with id rootLayout, not the binding's root. Do not confuse it with
   * rootView when changing either.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as an ImageView even though the field and the tv_more id use a text-style prefix.
   * bind requires the view to be an ImageView.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView removePop;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView displayText;

  /**
   * Both remarkEdit and remarkLayout are TOYInputLayout instances bound from distinct ids,
   * remark_edit and remark_layout. Both must exist for bind to succeed.
   */
  @NonNull
  public final TOYInputLayout remarkEdit;

  @NonNull
  public final TOYInputLayout remarkLayout;

  @NonNull
  public final StatisticsLayout statisticsView;

  @NonNull
  public final TextView fragmentsCountView;

  @NonNull
  public final TextView worldsCountView;

  @NonNull
  public final TextView fromView;

  /**
   * Typed as plain View, so any view class with id layerView satisfies bind. Only its presence is
   * checked.
   */
  @NonNull
  public final View layerView;

  @NonNull
  public final TextView enterView;

  @NonNull
  public final ConstraintLayout bottomView;

  public FriendInformationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scrollview,
      @NonNull ImageView backBtn, @NonNull ImageView tvMore, @NonNull ConstraintLayout moreLayout,
      @NonNull TextView removePop, @NonNull ImageView avatar, @NonNull TextView nickNameView,
      @NonNull TextView accountView, @NonNull TextView remarks, @NonNull TextView displayText,
      @NonNull TOYInputLayout remarkEdit, @NonNull TOYInputLayout remarkLayout,
      @NonNull StatisticsLayout statisticsView, @NonNull TextView fragmentsCountView,
      @NonNull TextView worldsCountView, @NonNull TextView fromView, @NonNull View layerView,
      @NonNull TextView enterView, @NonNull ConstraintLayout bottomView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.scrollview = scrollview;
    this.backBtn = backBtn;
    this.tvMore = tvMore;
    this.moreLayout = moreLayout;
    this.removePop = removePop;
    this.avatar = avatar;
    this.nickNameView = nickNameView;
    this.accountView = accountView;
    this.remarks = remarks;
    this.displayText = displayText;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.statisticsView = statisticsView;
    this.fragmentsCountView = fragmentsCountView;
    this.worldsCountView = worldsCountView;
    this.fromView = fromView;
    this.layerView = layerView;
    this.enterView = enterView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. Attaching is done manually below so that the
    // call returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.friend_information_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendInformationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty lookups run in field order. For example, if the layout lacked both fromView and
    // bottomView, the break happens at fromView, and only that id is reported.
    missingId: {
      id = R.id.rootLayout;
      // A null result means no descendant of rootView has this id. A view found with an
      // incompatible class throws ClassCastException at this assignment instead.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.removePop;
      TextView removePop = ViewBindings.findChildViewById(rootView, id);
      if (removePop == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.accountView;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.display_text;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      TOYInputLayout remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      TOYInputLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.statisticsView;
      StatisticsLayout statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.fragmentsCountView;
      TextView fragmentsCountView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsCountView == null) {
        break missingId;
      }

      id = R.id.worldsCountView;
      TextView worldsCountView = ViewBindings.findChildViewById(rootView, id);
      if (worldsCountView == null) {
        break missingId;
      }

      id = R.id.fromView;
      TextView fromView = ViewBindings.findChildViewById(rootView, id);
      if (fromView == null) {
        break missingId;
      }

      id = R.id.layerView;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.enterView;
      TextView enterView = ViewBindings.findChildViewById(rootView, id);
      if (enterView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Positional arguments must stay aligned with the constructor's parameter order. Many
      // adjacent parameters share a type, so a swap would compile but bind views to the wrong
      // fields.
      return new FriendInformationLayoutBinding((ConstraintLayout) rootView, rootLayout, scrollview,
          backBtn, tvMore, moreLayout, removePop, avatar, nickNameView, accountView, remarks,
          displayText, remarkEdit, remarkLayout, statisticsView, fragmentsCountView,
          worldsCountView, fromView, layerView, enterView, bottomView);
    }
    // Only reached via break. id still holds the first missing view, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
