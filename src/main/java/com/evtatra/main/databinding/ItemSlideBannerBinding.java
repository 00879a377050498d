/*
 * Binds item_slide_banner, a RelativeLayout root with a CornerImageView banner image and a title
 * TextView. inflate creates the tree and defers to bind, which finds both children by id, banner
 * image first. It throws NullPointerException naming the first id it cannot find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.select.view.CornerImageView;

public final class ItemSlideBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CornerImageView bannerImage;

  @NonNull
  public final TextView titleText;

  public ItemSlideBannerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CornerImageView bannerImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when present, supplies layout params only. Attaching depends on attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.banner_image;
      CornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // titleText is bound to tv_title. If banner_image was already missing, this lookup never
      // runs and the error names banner_image.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other type throws ClassCastException.
      return new ItemSlideBannerBinding((RelativeLayout) rootView, bannerImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
