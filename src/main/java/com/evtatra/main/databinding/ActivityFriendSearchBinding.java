package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.TOYEmptyLayout;

/**
 *好友搜索
 */
public final class ActivityFriendSearchBinding implements ViewBinding {
  /**
   * The search input is a plain EditText, unlike the ToyEditText used on other screens.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  /**
   * Five views are stored as given. Only their types guard against a wrong order.
   */
  public ActivityFriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TOYEmptyLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
