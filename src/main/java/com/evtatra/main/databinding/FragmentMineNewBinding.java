/*
 * Binds the sixteen required child views of the fragment_mine_new layout, plus its root, to typed
 * final fields. The inflate methods inflate the layout and pass the root to bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves children one at a time in the order
 * the fields are declared and stops at the first absent id, so at most one missing view is
 * reported per attempt. The result is an immutable holder of view references. The calling screen
 * reads and updates those views, for example the two theme animations and the statistics widget.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.StatisticsLayout;

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind requires the inflated root to be a ConstraintLayout, or the
   * final cast fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView avatar;

  /**
   * An EditText rather than a TextView, so the nickname shown here is editable in place. A layout
   * change to a plain TextView would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText nickNameView;

  @NonNull
  public final TextView accountView;

  /**
   * Two separate Lottie views exist for the two theme directions. Both are required, so removing
   * either from the layout makes bind throw even if only one is ever played.
   */
  @NonNull
  public final LottieAnimationView themeDark2LightView;

  @NonNull
  public final LottieAnimationView themeLight2DarkView;

  @NonNull
  public final TextView accountFriendsView;

  @NonNull
  public final TextView accountImprintsView;

  @NonNull
  public final TextView accountSettingsView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView acfeedback;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final ImageView noticeReddot;

  /**
   * A project widget type. bind's assignment depends on the view with id statisticsLayout being a
   * StatisticsLayout or a subclass of it.
   */
  @NonNull
  public final StatisticsLayout statisticsLayout;

  public FragmentMineNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView backBtn, @NonNull ImageView avatar,
      @NonNull EditText nickNameView, @NonNull TextView accountView,
      @NonNull LottieAnimationView themeDark2LightView,
      @NonNull LottieAnimationView themeLight2DarkView, @NonNull TextView accountFriendsView,
      @NonNull TextView accountImprintsView, @NonNull TextView accountSettingsView,
      @NonNull TextView aboutUs, @NonNull TextView acfeedback, @NonNull TextView noticeView,
      @NonNull ImageView reddot, @NonNull ImageView noticeReddot,
      @NonNull StatisticsLayout statisticsLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.backBtn = backBtn;
    this.avatar = avatar;
    this.nickNameView = nickNameView;
    this.accountView = accountView;
    this.themeDark2LightView = themeDark2LightView;
    this.themeLight2DarkView = themeLight2DarkView;
    this.accountFriendsView = accountFriendsView;
    this.accountImprintsView = accountImprintsView;
    this.accountSettingsView = accountSettingsView;
    this.aboutUs = aboutUs;
    this.acfeedback = acfeedback;
    this.noticeView = noticeView;
    this.reddot = reddot;
    this.noticeReddot = noticeReddot;
    this.statisticsLayout = statisticsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout params from
    // a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the layout root. If true were
    // passed, the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because addView is
    // then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom. Given a layout missing both reddot and noticeReddot, the break
    // happens at reddot, and only reddot is named in the exception.
    missingId: {
      id = R.id.scrollView;
      // findChildViewById searches beneath rootView. The generic return is cast to the variable's
      // type, so a view with the right id but the wrong class throws ClassCastException here
      // rather than returning null.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      EditText nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.accountView;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.themeDark2LightView;
      LottieAnimationView themeDark2LightView = ViewBindings.findChildViewById(rootView, id);
      if (themeDark2LightView == null) {
        break missingId;
      }

      id = R.id.themeLight2DarkView;
      LottieAnimationView themeLight2DarkView = ViewBindings.findChildViewById(rootView, id);
      if (themeLight2DarkView == null) {
        break missingId;
      }

      id = R.id.accountFriendsView;
      TextView accountFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (accountFriendsView == null) {
        break missingId;
      }

      id = R.id.accountImprintsView;
      TextView accountImprintsView = ViewBindings.findChildViewById(rootView, id);
      if (accountImprintsView == null) {
        break missingId;
      }

      id = R.id.accountSettingsView;
      TextView accountSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsView == null) {
        break missingId;
      }

      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.acfeedback;
      TextView acfeedback = ViewBindings.findChildViewById(rootView, id);
      if (acfeedback == null) {
        break missingId;
      }

      id = R.id.noticeView;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.noticeReddot;
      ImageView noticeReddot = ViewBindings.findChildViewById(rootView, id);
      if (noticeReddot == null) {
        break missingId;
      }

      id = R.id.statisticsLayout;
      StatisticsLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      // Arguments are positional and match the constructor order exactly. Reordering fields or
      // parameters without updating this call would silently bind views to the wrong fields where
      // their types coincide, as with the many TextViews.
      return new FragmentMineNewBinding((ConstraintLayout) rootView, scrollView, backBtn, avatar,
          nickNameView, accountView, themeDark2LightView, themeLight2DarkView, accountFriendsView,
          accountImprintsView, accountSettingsView, aboutUs, acfeedback, noticeView, reddot,
          noticeReddot, statisticsLayout);
    }
    // Reached only through a break, when id holds the first missing view. The NullPointerException
    // message carries the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
