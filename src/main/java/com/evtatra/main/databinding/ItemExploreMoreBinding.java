/*
 * Binds the nineteen required children of the item_explore_more layout to typed final fields. The
 * children form three parallel card groups (one, two, three), each with a container, cover image,
 * two titles and a view_pop view, plus four ExplorIconsView widgets. The inflate methods inflate
 * the layout unattached and pass its root to bind, and bind can also wrap an existing view. bind
 * resolves ids group by group and then the icon views, throwing for the first absent id. Otherwise
 * it returns an instance holding only these references.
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
import com.evtatra.main.explore.widget.ExplorIconsView;

public final class ItemExploreMoreBinding implements ViewBinding {
  /**
   * The item root returned by getRoot. bind casts to ConstraintLayout, so the layout root must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First card group. The two and three groups below repeat the same five field types in the same
   * order, and bind looks them up in that pattern.
   */
  @NonNull
  public final ConstraintLayout clLayoutOne;

  @NonNull
  public final ImageView ivCoverOne;

  @NonNull
  public final TextView tvCardBigTitleOne;

  @NonNull
  public final TextView tvCardTitleOne;

  /**
   * Typed as plain View, so only the presence of view_pop_one is checked, whatever its class. The
   * same holds for viewPopTwo and viewPopThree.
   */
  @NonNull
  public final View viewPopOne;

  @NonNull
  public final ConstraintLayout clLayoutTwo;

  @NonNull
  public final ImageView ivCoverTwo;

  @NonNull
  public final TextView tvCardBigTitleTwo;

  @NonNull
  public final TextView tvCardTitleTwo;

  @NonNull
  public final View viewPopTwo;

  @NonNull
  public final ConstraintLayout clLayoutThree;

  @NonNull
  public final ImageView ivCoverThree;

  @NonNull
  public final TextView tvCardBigTitleThree;

  @NonNull
  public final TextView tvCardTitleThree;

  @NonNull
  public final View viewPopThree;

  /**
   * Four ExplorIconsView fields, icons and the three left ones. bind requires each id to resolve
   * to that project widget type or a subclass.
   */
  @NonNull
  public final ExplorIconsView icons;

  @NonNull
  public final ExplorIconsView leftOneIcons;

  @NonNull
  public final ExplorIconsView leftTwoIcons;

  @NonNull
  public final ExplorIconsView leftThreeIcons;

  public ItemExploreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutOne, @NonNull ImageView ivCoverOne,
      @NonNull TextView tvCardBigTitleOne, @NonNull TextView tvCardTitleOne,
      @NonNull View viewPopOne, @NonNull ConstraintLayout clLayoutTwo,
      @NonNull ImageView ivCoverTwo, @NonNull TextView tvCardBigTitleTwo,
      @NonNull TextView tvCardTitleTwo, @NonNull View viewPopTwo,
      @NonNull ConstraintLayout clLayoutThree, @NonNull ImageView ivCoverThree,
      @NonNull TextView tvCardBigTitleThree, @NonNull TextView tvCardTitleThree,
      @NonNull View viewPopThree, @NonNull ExplorIconsView icons,
      @NonNull ExplorIconsView leftOneIcons, @NonNull ExplorIconsView leftTwoIcons,
      @NonNull ExplorIconsView leftThreeIcons) {
    this.rootView = rootView;
    this.clLayoutOne = clLayoutOne;
    this.ivCoverOne = ivCoverOne;
    this.tvCardBigTitleOne = tvCardBigTitleOne;
    this.tvCardTitleOne = tvCardTitleOne;
    this.viewPopOne = viewPopOne;
    this.clLayoutTwo = clLayoutTwo;
    this.ivCoverTwo = ivCoverTwo;
    this.tvCardBigTitleTwo = tvCardBigTitleTwo;
    this.tvCardTitleTwo = tvCardTitleTwo;
    this.viewPopTwo = viewPopTwo;
    this.clLayoutThree = clLayoutThree;
    this.ivCoverThree = ivCoverThree;
    this.tvCardBigTitleThree = tvCardBigTitleThree;
    this.tvCardTitleThree = tvCardTitleThree;
    this.viewPopThree = viewPopThree;
    this.icons = icons;
    this.leftOneIcons = leftOneIcons;
    this.leftTwoIcons = leftTwoIcons;
    this.leftThreeIcons = leftThreeIcons;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here so the returned view is the item root that bind needs. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_explore_more, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nineteen lookups run in declaration order. If card two's title and all icon views were
    // missing, the break would occur at tv_card_big_title_two, and only that id would be reported.
    missingId: {
      id = R.id.cl_layout_one;
      // A found view of the wrong class throws ClassCastException at this assignment rather than
      // producing null.
      ConstraintLayout clLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_cover_one;
      ImageView ivCoverOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverOne == null) {
        break missingId;
      }

      id = R.id.tv_card_big_title_one;
      TextView tvCardBigTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBigTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_card_title_one;
      TextView tvCardTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitleOne == null) {
        break missingId;
      }

      id = R.id.view_pop_one;
      View viewPopOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPopOne == null) {
        break missingId;
      }

      id = R.id.cl_layout_two;
      ConstraintLayout clLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutTwo == null) {
        break missingId;
      }

      id = R.id.iv_cover_two;
      ImageView ivCoverTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTwo == null) {
        break missingId;
      }

      id = R.id.tv_card_big_title_two;
      TextView tvCardBigTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBigTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_card_title_two;
      TextView tvCardTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitleTwo == null) {
        break missingId;
      }

      id = R.id.view_pop_two;
      View viewPopTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPopTwo == null) {
        break missingId;
      }

      id = R.id.cl_layout_three;
      ConstraintLayout clLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutThree == null) {
        break missingId;
      }

      id = R.id.iv_cover_three;
      ImageView ivCoverThree = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverThree == null) {
        break missingId;
      }

      id = R.id.tv_card_big_title_three;
      TextView tvCardBigTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBigTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_card_title_three;
      TextView tvCardTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitleThree == null) {
        break missingId;
      }

      id = R.id.view_pop_three;
      View viewPopThree = ViewBindings.findChildViewById(rootView, id);
      if (viewPopThree == null) {
        break missingId;
      }

      // The icon views are looked up after all three card groups, so a missing card view is always
      // reported before any missing icon view.
      id = R.id.icons;
      ExplorIconsView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.left_one_icons;
      ExplorIconsView leftOneIcons = ViewBindings.findChildViewById(rootView, id);
      if (leftOneIcons == null) {
        break missingId;
      }

      id = R.id.left_two_icons;
      ExplorIconsView leftTwoIcons = ViewBindings.findChildViewById(rootView, id);
      if (leftTwoIcons == null) {
        break missingId;
      }

      id = R.id.left_three_icons;
      ExplorIconsView leftThreeIcons = ViewBindings.findChildViewById(rootView, id);
      if (leftThreeIcons == null) {
        break missingId;
      }

      // Arguments are passed positionally in constructor order. Because the three groups share
      // identical types, swapping group arguments would compile and silently cross-wire cards.
      return new ItemExploreMoreBinding((ConstraintLayout) rootView, clLayoutOne, ivCoverOne,
          tvCardBigTitleOne, tvCardTitleOne, viewPopOne, clLayoutTwo, ivCoverTwo, tvCardBigTitleTwo,
          tvCardTitleTwo, viewPopTwo, clLayoutThree, ivCoverThree, tvCardBigTitleThree,
          tvCardTitleThree, viewPopThree, icons, leftOneIcons, leftTwoIcons, leftThreeIcons);
    }
    // Reached only via break. Turns the first missing id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
