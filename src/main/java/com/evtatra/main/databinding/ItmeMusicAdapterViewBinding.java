/*
 * Binds itme_music_adapter_view, a FrameLayout root whose children include nested
 * ConstraintLayouts, several SldeCornersImagView2 images, two ShapeBlurViews, icons, a SeekBar,
 * text labels and a SideCornersLinearLayout2. inflate builds the tree and passes the root to bind.
 * bind requires sixteen children, looked up in ascending id-name order, and throws
 * NullPointerException naming the first one missing. Each child it finds is handed to the
 * constructor positionally.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SideCornersLinearLayout2;
import com.evtatra.main.widget.SldeCornersImagView2;

public final class ItmeMusicAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final SldeCornersImagView2 coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SldeCornersImagView2 thumbImage;

  @NonNull
  public final ShapeBlurView blurBackground;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ShapeBlurView blurForeground;

  @NonNull
  public final SideCornersLinearLayout2 listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final SldeCornersImagView2 avatarImage;

  /**
   * Arguments arrive in the same order that bind resolves the ids, so adding a child means
   * changing the field list, this signature and the return call in step.
   */
  public ItmeMusicAdapterViewBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout controlLayout, @NonNull SldeCornersImagView2 coverImage,
      @NonNull ImageView playIcon, @NonNull ConstraintLayout bottomLayout,
      @NonNull SldeCornersImagView2 thumbImage, @NonNull ShapeBlurView blurBackground,
      @NonNull ImageView nextIcon, @NonNull TextView view2, @NonNull SeekBar progressBar,
      @NonNull ShapeBlurView blurForeground, @NonNull SideCornersLinearLayout2 listLayout,
      @NonNull TextView titleText, @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull AppCompatTextView actionText, @NonNull SldeCornersImagView2 avatarImage) {
    this.rootLayout = rootLayout;
    this.controlLayout = controlLayout;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.bottomLayout = bottomLayout;
    this.thumbImage = thumbImage;
    this.blurBackground = blurBackground;
    this.nextIcon = nextIcon;
    this.progressBar = progressBar;
    this.blurForeground = blurForeground;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItmeMusicAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeMusicAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes layout params only. Attaching is done below when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.itme_music_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeMusicAdapterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sixteen checks run in a fixed order, and a failed one jumps out with id set to it. If, say,
    // iv_pause and sb_time were both absent, the message would name iv_pause, because the checks
    // stop at the first null.
    missingId: {
      id = R.id.cl_seek_bar;
      // Lookups return their declared type through an unchecked generic cast, so a child of a
      // different class under an expected id throws ClassCastException at the assignment rather
      // than the missing-id error.
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.iv_music_cover_play;
      SldeCornersImagView2 coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ll_musc;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.music_cover;
      SldeCornersImagView2 thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.music_sb_state;
      ShapeBlurView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.music_state_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // openView is checked like the others, so if it is absent, binding stops here with openView
      // in the message.
      id = R.id.openView;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // sb_time must resolve to a ShapeBlurView and is exposed as blurForeground.
      id = R.id.sb_time;
      ShapeBlurView blurForeground = ViewBindings.findChildViewById(rootView, id);
      if (blurForeground == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SideCornersLinearLayout2 listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // tv_seek_bar_max_time feeds artistText and tv_seek_bar_time feeds durationText, so code
      // that writes to these fields updates those two ids.
      id = R.id.tv_seek_bar_max_time;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_time;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // tv_time must hold an AppCompatTextView or a subclass for this assignment to succeed.
      id = R.id.tv_time;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // view_pop is the last check; once it passes, every required child has been found.
      id = R.id.view_pop;
      SldeCornersImagView2 avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout top element; a different root type throws
      // ClassCastException even after all lookups have succeeded.
      return new ItmeMusicAdapterViewBinding((FrameLayout) rootView, controlLayout, coverImage,
          playIcon, bottomLayout, thumbImage, blurBackground, nextIcon, view2, progressBar,
          blurForeground, listLayout, titleText, artistText, durationText, actionText, avatarImage);
    }
    // id still holds the failing lookup here, and getResourceName expands it to its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
