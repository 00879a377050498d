/*
 * Binds item_video_banner, a RelativeLayout root around one MyCoverVideoPlayer. inflate builds the
 * tree and calls bind, which requires the player under video_player. If the player is missing,
 * bind throws NullPointerException with that id's resource name.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.MyCoverVideoPlayer;

public final class ItemVideoBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MyCoverVideoPlayer videoPlayer;

  public ItemVideoBannerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MyCoverVideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.video_player;
      // The generic lookup is cast at this assignment, so a view of another class under
      // video_player throws ClassCastException instead of the missing-id error.
      MyCoverVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemVideoBannerBinding((RelativeLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
