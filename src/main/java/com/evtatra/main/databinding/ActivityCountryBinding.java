package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.ContactRecyclerView;

/**
 * The list is a ContactRecyclerView, so code that expects that type can use it without a cast.
 */
public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContactRecyclerView contactRecyclerView;

  /**
   * Views are stored as given. The constructor does no lookups.
   */
  public ActivityCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ContactRecyclerView contactRecyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contactRecyclerView = contactRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
