/*
 * Binds the activity_explore_details layout: inflate builds the view tree, and bind checks that
 * each of twenty-four required ids is present beneath the root, then builds an immutable holder of
 * typed references. Both inflate overloads funnel into one path: the no-parent form delegates to
 * the three-argument form, which always ends in bind. Several fields share a type (two
 * DandelionView, two SlideContentLayout, three EditText), so positional constructor arguments can
 * be transposed without a compile error. If any id cannot be found, the whole binding is abandoned
 * and the error names the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.view.DandelionView;

public final class ActivityExploreDetailsBinding implements ViewBinding {
  /**
   * Top view of activity_explore_details, typed as ConstraintLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only the base View API; the layout may put any view
   * class at view_back.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * An EditText despite the tv prefix: bind assigns the view found at tv_title to this type, so
   * the layout must hold an EditText or a subclass there.
   */
  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvSuTitle;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final TextView tvDelet;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final ImageView ivSearchLink;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * epView and dandelionView are separate DandelionView instances found under ep_view and
   * dandelion_view; swapping the two ids in the layout would still bind without error.
   */
  @NonNull
  public final DandelionView epView;

  /**
   * flLayout and linkesLayout likewise share the SlideContentLayout type but come from fl_layout
   * and linkes_layout.
   */
  @NonNull
  public final SlideContentLayout flLayout;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Typed as EditText, not as a layout container, matching the class that bind expects at
   * tag_input_layout.
   */
  @NonNull
  public final EditText tagInputLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final DandelionView dandelionView;

  @NonNull
  public final SlideContentLayout linkesLayout;

  @NonNull
  public final ConstraintLayout manualModeLayout;

  @NonNull
  public final ConstraintLayout linkesInfoLayout;

  @NonNull
  public final EditText nodeNameView;

  @NonNull
  public final ConstraintLayout nodeInfoLayout;

  /**
   * Takes twenty-five views by position and keeps them unchanged; with three EditText and several
   * TextView parameters, an argument out of order compiles but wires the wrong view.
   */
  public ActivityExploreDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBack,
      @NonNull LinearLayout llTitle, @NonNull EditText tvTitle, @NonNull TextView tvSuTitle,
      @NonNull ImageView ivTag, @NonNull TextView tvMore, @NonNull LinearLayout llPop,
      @NonNull TextView tvDelet, @NonNull TextView tvPrivate, @NonNull ImageView ivSearchLink,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llLayout, @NonNull ConstraintLayout clLayout,
      @NonNull DandelionView epView, @NonNull SlideContentLayout flLayout,
      @NonNull LinearLayout llEdit, @NonNull EditText tagInputLayout, @NonNull TextView tvConfirm,
      @NonNull DandelionView dandelionView, @NonNull SlideContentLayout linkesLayout,
      @NonNull ConstraintLayout manualModeLayout, @NonNull ConstraintLayout linkesInfoLayout,
      @NonNull EditText nodeNameView, @NonNull ConstraintLayout nodeInfoLayout) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvSuTitle = tvSuTitle;
    this.ivTag = ivTag;
    this.tvMore = tvMore;
    this.llPop = llPop;
    this.tvDelet = tvDelet;
    this.tvPrivate = tvPrivate;
    this.ivSearchLink = ivSearchLink;
    this.ivEdit = ivEdit;
    this.llLayout = llLayout;
    this.clLayout = clLayout;
    this.epView = epView;
    this.flLayout = flLayout;
    this.llEdit = llEdit;
    this.tagInputLayout = tagInputLayout;
    this.tvConfirm = tvConfirm;
    this.dandelionView = dandelionView;
    this.linkesLayout = linkesLayout;
    this.manualModeLayout = manualModeLayout;
    this.linkesInfoLayout = linkesInfoLayout;
    this.nodeNameView = nodeNameView;
    this.nodeInfoLayout = nodeInfoLayout;
  }

  /**
   * Returns the same ConstraintLayout stored by the constructor, so every call yields one
   * instance.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself; attaching, when
    // asked, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_explore_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit in parent.
    return bind(root);
  }

  /**
   * Every id is required and there is no optional view here, so the whole binding fails if any one
   * is absent.
   */
  @NonNull
  public static ActivityExploreDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break id names exactly the view
      // that was not found.
      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_su_title;
      TextView tvSuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuTitle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.tv_delet;
      TextView tvDelet = ViewBindings.findChildViewById(rootView, id);
      if (tvDelet == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.iv_search_link;
      ImageView ivSearchLink = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLink == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ep_view;
      // The assignment casts to DandelionView, so a different class at ep_view fails with
      // ClassCastException rather than a missing-view error.
      DandelionView epView = ViewBindings.findChildViewById(rootView, id);
      if (epView == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      SlideContentLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tag_input_layout;
      EditText tagInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.dandelion_view;
      DandelionView dandelionView = ViewBindings.findChildViewById(rootView, id);
      if (dandelionView == null) {
        break missingId;
      }

      id = R.id.linkes_layout;
      SlideContentLayout linkesLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkesLayout == null) {
        break missingId;
      }

      id = R.id.manual_mode_layout;
      ConstraintLayout manualModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualModeLayout == null) {
        break missingId;
      }

      id = R.id.linkes_info_layout;
      ConstraintLayout linkesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkesInfoLayout == null) {
        break missingId;
      }

      id = R.id.nodeNameView;
      EditText nodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameView == null) {
        break missingId;
      }

      id = R.id.node_info_layout;
      ConstraintLayout nodeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoLayout == null) {
        break missingId;
      }

      // The cast of rootView happens last, after all lookups, so a missing child is reported
      // before a wrong root class.
      return new ActivityExploreDetailsBinding((ConstraintLayout) rootView, viewBack, llTitle,
          tvTitle, tvSuTitle, ivTag, tvMore, llPop, tvDelet, tvPrivate, ivSearchLink, ivEdit,
          llLayout, clLayout, epView, flLayout, llEdit, tagInputLayout, tvConfirm, dandelionView,
          linkesLayout, manualModeLayout, linkesInfoLayout, nodeNameView, nodeInfoLayout);
    }
    // Reached only through a break; the resource name from getResourceName, in package:type/entry
    // form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so the failure points at the layout
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
