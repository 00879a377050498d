/*
 * Binds the pop_explore_music layout, a coordinator-based screen with an app bar, playback
 * buttons, time labels, a seek bar, a scrolling list and title texts. bind checks twenty ids in a
 * fixed order and builds the holder only when every one resolves. Six of those ids are checked for
 * presence but not handed to the constructor, so the layout must still contain them. Both inflate
 * methods create the tree and route it through bind, so every creation path enforces the same
 * checks.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtatra.main.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class PopExploreMusicBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageFilterView musicCover;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView playTimeView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView preView;

  /**
   * A RecyclerView from id rv_music; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView musicList;

  /**
   * A SeekBar from id sb_progress; the name progressBar refers to this seek bar, not to a
   * ProgressBar widget.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView totalTimeView;

  /**
   * A text from id tv_music_list_song.
   */
  @NonNull
  public final TextView songCountView;

  @NonNull
  public final TextView musicTitleView;

  /**
   * A second title text from id tv_music_title_in_content, kept separate from musicTitleView.
   */
  @NonNull
  public final TextView musicTitleInContentView;

  public PopExploreMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backView, @NonNull ImageFilterView musicCover, @NonNull ImageView nextView,
      @NonNull TextView playTimeView, @NonNull ImageView playView, @NonNull ImageView preView,
      @NonNull RecyclerView musicList, @NonNull SeekBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView totalTimeView,
      @NonNull TextView songCountView, @NonNull TextView musicTitleView,
      @NonNull TextView musicTitleInContentView) {
    // Stores references only; no listener, text or state is set, so the views keep their inflated
    // defaults until callers change them.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backView = backView;
    this.musicCover = musicCover;
    this.nextView = nextView;
    this.playTimeView = playTimeView;
    this.playView = playView;
    this.preView = preView;
    this.musicList = musicList;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.totalTimeView = totalTimeView;
    this.songCountView = songCountView;
    this.musicTitleView = musicTitleView;
    this.musicTitleInContentView = musicTitleInContentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * bind can wrap a tree inflated elsewhere, as long as it contains all twenty ids; the inflate
   * methods below also call it.
   */
  @NonNull
  public static PopExploreMusicBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // cl_list_layout is required but not kept, so a layout without it makes bind throw even
      // though no field needs it.
      id = R.id.cl_list_layout;
      ConstraintLayout clListLayout = ViewBindings.findChildViewById(rootView, id);
      if (clListLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_music_list_cover;
      ImageFilterView musicCover = ViewBindings.findChildViewById(rootView, id);
      if (musicCover == null) {
        break missingId;
      }

      id = R.id.nextView;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeView == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.preView;
      ImageView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      ConstraintLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      // tipsView is an AVLoadingIndicatorView; like toolbar and topView below, it is only checked
      // for presence.
      id = R.id.tipsView;
      AVLoadingIndicatorView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeView == null) {
        break missingId;
      }

      id = R.id.tv_music_list_song;
      TextView songCountView = ViewBindings.findChildViewById(rootView, id);
      if (songCountView == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView musicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleView == null) {
        break missingId;
      }

      id = R.id.tv_music_title_in_content;
      TextView musicTitleInContentView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleInContentView == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new PopExploreMusicBinding((CoordinatorLayout) rootView, appBar, backView, musicCover,
          nextView, playTimeView, playView, preView, musicList, progressBar, scrollView,
          totalTimeView, songCountView, musicTitleView, musicTitleInContentView);
    }
    // id still holds the id of the failed lookup; for example, a missing toolbar after all earlier
    // views resolved gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopExploreMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExploreMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_explore_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
