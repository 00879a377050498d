/*
 * Binds the item_list_music_layout views to typed fields: a cover view, a seek bar container, a
 * Lottie animation view, a pause image, a SeekBar, a FrameLayout and four text views under a
 * ConstraintLayout root. inflate creates the layout and always passes it to bind. bind checks the
 * ten required children in a fixed order and throws on the first one missing. A returned instance
 * therefore has every field set, and callers drive playback UI through these fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;

public final class ItemListMusicLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class placed under cl_cover passes the lookup in bind,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View clCover;

  @NonNull
  public final ConstraintLayout clSeekBar;

  /**
   * Typed as the Lottie library's animation view, so callers can control its animation without
   * casting.
   */
  @NonNull
  public final LottieAnimationView ivMusicCoverPlay;

  @NonNull
  public final ImageView ivPause;

  /**
   * A standard SeekBar; nothing in this class links its progress to tvSeekBarTime or
   * tvSeekBarMaxTime, so callers must update those labels themselves.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final FrameLayout selectState;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvSeekBarMaxTime;

  @NonNull
  public final TextView tvSeekBarTime;

  @NonNull
  public final TextView tvSp;

  /**
   * Eleven positional arguments, five of them sharing the TextView or ConstraintLayout types;
   * their order must match the field assignments, since a swap would compile and silently bind the
   * wrong views.
   */
  public ItemListMusicLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View clCover,
      @NonNull ConstraintLayout clSeekBar, @NonNull LottieAnimationView ivMusicCoverPlay,
      @NonNull ImageView ivPause, @NonNull SeekBar sbProgress, @NonNull FrameLayout selectState,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvSeekBarMaxTime,
      @NonNull TextView tvSeekBarTime, @NonNull TextView tvSp) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.clSeekBar = clSeekBar;
    this.ivMusicCoverPlay = ivMusicCoverPlay;
    this.ivPause = ivPause;
    this.sbProgress = sbProgress;
    this.selectState = selectState;
    this.tvMusicTitle = tvMusicTitle;
    this.tvSeekBarMaxTime = tvSeekBarMaxTime;
    this.tvSeekBarTime = tvSeekBarTime;
    this.tvSp = tvSp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is measured without parent
    // layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the item's own root; attaching to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.item_list_music_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMusicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups in order: cl_cover, cl_seek_bar, iv_music_cover_play, iv_pause, sb_progress,
    // select_state, tv_music_title, tv_seek_bar_max_time, tv_seek_bar_time, tv_sp; id always holds
    // the one currently being checked.
    missingId: {
      id = R.id.cl_cover;
      View clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_seek_bar;
      ConstraintLayout clSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (clSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_music_cover_play;
      // The generic lookup casts to LottieAnimationView, so a view of a different class under this
      // id throws ClassCastException here instead of breaking out.
      LottieAnimationView ivMusicCoverPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCoverPlay == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.select_state;
      FrameLayout selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_max_time;
      TextView tvSeekBarMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_time;
      TextView tvSeekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarTime == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      // The root itself is cast last and must be a ConstraintLayout, or ClassCastException is
      // thrown after all children succeeded.
      return new ItemListMusicLayoutBinding((ConstraintLayout) rootView, clCover, clSeekBar,
          ivMusicCoverPlay, ivPause, sbProgress, selectState, tvMusicTitle, tvSeekBarMaxTime,
          tvSeekBarTime, tvSp);
    }
    // For example, if sb_progress is missing the message names sb_progress, and the five lookups
    // after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
