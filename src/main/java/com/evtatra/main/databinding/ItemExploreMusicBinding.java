package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SwipeItemLayout;
import com.evtatra.main.widget.image.RoundLayout;

/**
 * View binding for a music explore item. Its root is a SwipeItemLayout, so the row can be swiped
 * aside to show actionLayout next to infoLayout.
 */
public final class ItemExploreMusicBinding implements ViewBinding {
  /**
   * The root is the swipe container itself, so getRoot returns the swipeable view rather than a
   * plain layout.
   */
  @NonNull
  public final SwipeItemLayout rootView;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * A custom rounded container, separate from the cover image, which is an ImageFilterView.
   */
  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores every view as given. Swipe state and click handling are set up by the caller.
   */
  public ItemExploreMusicBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageFilterView coverImage, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout actionLayout, @NonNull RoundLayout roundLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.roundLayout = roundLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
