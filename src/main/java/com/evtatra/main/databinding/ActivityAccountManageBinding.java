/*
 * Collects the views of R.layout.activity_account_manage into one object with a final, typed field
 * per required view, so activity code reads them without repeated id lookups. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout, attaches it to a parent if
 * asked and hands the root to bind; bind can also be called alone on a tree inflated elsewhere.
 * bind resolves every id before calling the constructor, so a binding exists only when all
 * thirteen views were found and none of its fields is null.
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

public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another class throws ClassCastException and no binding is made.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field here, set once by the constructor and never reassigned; all of them point
   * into the same tree as rootView.
   */
  @NonNull
  public final ImageView accountIv;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final ConstraintLayout changePsdLayout;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView facebookNumberView;

  @NonNull
  public final TextView mobileNumberView;

  @NonNull
  public final TextView mobileStatusView;

  @NonNull
  public final TextView mobileView;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final TextView unbindMobileStatusView;

  @NonNull
  public final TextView wechatNumberView;

  /**
   * Stores the arguments as given with no checks, because the non-null guarantee comes from bind.
   * Several parameters are TextView, so swapping two of them still compiles and only shows up as
   * the wrong view being updated.
   */
  public ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountIv, @NonNull TextView accountTv, @NonNull TextView accountView,
      @NonNull ConstraintLayout changePsdLayout, @NonNull TextView changeView,
      @NonNull TextView facebookNumberView, @NonNull TextView mobileNumberView,
      @NonNull TextView mobileStatusView, @NonNull TextView mobileView,
      @NonNull ImageView phoneIcon, @NonNull ConstraintLayout securityLayout,
      @NonNull TextView unbindMobileStatusView, @NonNull TextView wechatNumberView) {
    this.rootView = rootView;
    this.accountIv = accountIv;
    this.accountTv = accountTv;
    this.accountView = accountView;
    this.changePsdLayout = changePsdLayout;
    this.changeView = changeView;
    this.facebookNumberView = facebookNumberView;
    this.mobileNumberView = mobileNumberView;
    this.mobileStatusView = mobileStatusView;
    this.mobileView = mobileView;
    this.phoneIcon = phoneIcon;
    this.securityLayout = securityLayout;
    this.unbindMobileStatusView = unbindMobileStatusView;
    this.wechatNumberView = wechatNumberView;
  }

  /**
   * Lets code that only knows ViewBinding reach the top view, for example to pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no LayoutParams from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; with true it would return parent instead. parent, when given, still supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in turn inside the labeled block; the first null result breaks out past the
   * constructor call, leaving id set to the lookup that failed.
   */
  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.accountIv;
      // findChildViewById searches beneath rootView and its generic result is cast on assignment,
      // so a view with this id but another class throws ClassCastException here rather than giving
      // null.
      ImageView accountIv = ViewBindings.findChildViewById(rootView, id);
      if (accountIv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.accountView;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.changePsdLayout;
      ConstraintLayout changePsdLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePsdLayout == null) {
        break missingId;
      }

      id = R.id.changeView;
      TextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.facebookNumberView;
      TextView facebookNumberView = ViewBindings.findChildViewById(rootView, id);
      if (facebookNumberView == null) {
        break missingId;
      }

      id = R.id.mobileNumberView;
      TextView mobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberView == null) {
        break missingId;
      }

      id = R.id.mobileStatusView;
      TextView mobileStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mobileStatusView == null) {
        break missingId;
      }

      id = R.id.mobileView;
      TextView mobileView = ViewBindings.findChildViewById(rootView, id);
      if (mobileView == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.securityLayout;
      ConstraintLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.unbindMobileStatusView;
      TextView unbindMobileStatusView = ViewBindings.findChildViewById(rootView, id);
      if (unbindMobileStatusView == null) {
        break missingId;
      }

      id = R.id.wechatNumberView;
      TextView wechatNumberView = ViewBindings.findChildViewById(rootView, id);
      if (wechatNumberView == null) {
        break missingId;
      }

      return new ActivityAccountManageBinding((ConstraintLayout) rootView, accountIv, accountTv,
          accountView, changePsdLayout, changeView, facebookNumberView, mobileNumberView,
          mobileStatusView, mobileView, phoneIcon, securityLayout, unbindMobileStatusView,
          wechatNumberView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // string. If both changeView and wechatNumberView were absent, only changeView is named,
    // because checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
