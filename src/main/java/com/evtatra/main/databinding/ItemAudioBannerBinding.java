/*
 * Binds the nine required children of the item_audio_banner layout, covering the banner image,
 * playback indicators, labels and a SeekBar, to typed final fields. The inflate methods inflate
 * the layout unattached and pass its root to bind, which also accepts an already inflated view.
 * bind looks up each child in declaration order and either returns a complete instance or throws
 * for the first missing id. The instance keeps only these final references. Progress and time
 * updates are made by callers through sbProgress and the time labels.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;

public final class ItemAudioBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Typed as plain View, so only a view with id layerView needs to exist. Its class is not
   * checked.
   */
  @NonNull
  public final View layerView;

  /**
   * A Lottie animation view that coexists with ivPause. Both are required, regardless of which one
   * a caller shows at a given time.
   */
  @NonNull
  public final LottieAnimationView playingView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Bound from the total_time id, not tv_total_time. The field name does not reveal the layout id.
   */
  @NonNull
  public final TextView tvTotalTime;

  /**
   * Required to be a SeekBar. A different progress widget under sb_progress would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvTime;

  public ItemAudioBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull View layerView, @NonNull LottieAnimationView playingView, @NonNull ImageView ivPause,
      @NonNull TextView tvName, @NonNull TextView tvSuffix, @NonNull TextView tvTotalTime,
      @NonNull SeekBar sbProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layerView = layerView;
    this.playingView = playingView;
    this.ivPause = ivPause;
    this.tvName = tvName;
    this.tvSuffix = tvSuffix;
    this.tvTotalTime = tvTotalTime;
    this.sbProgress = sbProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root. That is the view bind needs, and in
    // a list it is what an adapter would later attach itself.
    View root = inflater.inflate(R.layout.item_audio_banner, parent, false);
    // Requires a non-null parent whenever true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first. A null result breaks out with id naming that view.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layerView;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.playingView;
      LottieAnimationView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // This is the lookup that fills tvTotalTime. Renaming total_time in the layout requires
      // changing this line, not a tv_ id.
      id = R.id.total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Several are TextViews, so misordering
      // would compile and bind the wrong label.
      return new ItemAudioBannerBinding((ConstraintLayout) rootView, ivBanner, layerView,
          playingView, ivPause, tvName, tvSuffix, tvTotalTime, sbProgress, tvTime);
    }
    // Converts the missing id to its resource name for the exception message, for example one
    // ending in id/total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
