/*
 * Binds the comment bottom sheet layout to typed fields: an edit row, a RecyclerView list, a hint
 * TextView and a send TextView, an empty-state LinearLayout, and two count and cover TextViews.
 * Both inflate overloads funnel into bind, which resolves the seven children by id in a fixed
 * order and stops at the first one absent. The exception type is NullPointerException even though
 * nothing is dereferenced, so a caller catching this failure must catch that type.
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

/**
 * Holds the comment bottom sheet's views. The constructor stores them without checks, so all eight
 * must come from one inflated tree.
 */
public final class DialogCommentBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentEditLayout;

  /**
   * The field name and the id differ: this comes from R.id.rv_comment, and send below comes from
   * R.id.sendBtn.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView send;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentCover;

  public DialogCommentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentEditLayout, @NonNull RecyclerView commentList,
      @NonNull TextView hint, @NonNull TextView send, @NonNull LinearLayout llNoData,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentCover) {
    this.rootView = rootView;
    this.commentEditLayout = commentEditLayout;
    this.commentList = commentList;
    this.hint = hint;
    this.send = send;
    this.llNoData = llNoData;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentCover = tvCommentCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root, which
    // bind casts. parent only lends layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each break jumps past the constructor call to the error path, leaving id set
    // to the lookup that just failed.
    missingId: {
      id = R.id.comment_edit_layout;
      LinearLayout commentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_cover;
      TextView tvCommentCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCover == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast to ConstraintLayout is the last check and throws
      // ClassCastException for any other root type.
      return new DialogCommentBottomBinding((ConstraintLayout) rootView, commentEditLayout,
          commentList, hint, send, llNoData, tvCommentCount, tvCommentCover);
    }
    // The lookups run in a fixed order, so a layout lacking both hint and ll_no_data reports hint
    // only, since the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
