/*
 * View binding for the activity_ac_feedback layout. Both inflate methods build the layout and hand
 * its root to bind, which finds each required child by id and keeps them, with the root, in one
 * immutable object. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityAcFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView backTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFeedbackIcon;

  @NonNull
  public final TextView submittedS;

  @NonNull
  public final RecyclerView rvConten;

  @NonNull
  public final TextView tvSubimit;

  @NonNull
  public final View viewBnt;

  public ActivityAcFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull TextView backTime, @NonNull TextView tvTitle,
      @NonNull TextView tvFeedbackIcon, @NonNull TextView submittedS,
      @NonNull RecyclerView rvConten, @NonNull TextView tvSubimit, @NonNull View viewBnt) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.backTime = backTime;
    this.tvTitle = tvTitle;
    this.tvFeedbackIcon = tvFeedbackIcon;
    this.submittedS = submittedS;
    this.rvConten = rvConten;
    this.tvSubimit = tvSubimit;
    this.viewBnt = viewBnt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root that bind received, which an activity passes to setContentView to show the layout.
    return rootView;
  }

  @NonNull
  public static ActivityAcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root; inflating with true would return
    // the parent instead, so attaching is done by hand. A true attachToParent therefore needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_ac_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view, in field order; reaching the end of the block means all eight were found.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.back_time;
      TextView backTime = ViewBindings.findChildViewById(rootView, id);
      if (backTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_icon;
      TextView tvFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.submitted_s;
      TextView submittedS = ViewBindings.findChildViewById(rootView, id);
      if (submittedS == null) {
        break missingId;
      }

      id = R.id.rv_conten;
      RecyclerView rvConten = ViewBindings.findChildViewById(rootView, id);
      if (rvConten == null) {
        break missingId;
      }

      id = R.id.tv_subimit;
      TextView tvSubimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubimit == null) {
        break missingId;
      }

      id = R.id.view_bnt;
      View viewBnt = ViewBindings.findChildViewById(rootView, id);
      if (viewBnt == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAcFeedbackBinding((ConstraintLayout) rootView, llBack, backTime, tvTitle,
          tvFeedbackIcon, submittedS, rvConten, tvSubimit, viewBnt);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
