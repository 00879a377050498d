/*
 * Binds the activity_moment layout to its ConstraintLayout root and nine typed children, among
 * them an EditText, a PullZoomRecyclerView and a TOYInputLayout. inflate builds the tree detached,
 * adds it to a parent only on request, and passes the root to bind. bind resolves each id in turn
 * and throws naming the first one absent. The binding keeps nothing beyond these final references.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;
import com.evtatra.main.widget.PullZoomRecyclerView;
import com.evtatra.main.widget.TOYInputLayout;

public final class ActivityMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView editModeView;

  @NonNull
  public final TextView publishView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView nextView;

  /**
   * Declared as ImageView; bind requires the view with id textView to be an ImageView, or the cast
   * fails.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final PullZoomRecyclerView recyclerLayout;

  @NonNull
  public final LinearLayout editorContainer;

  @NonNull
  public final TOYInputLayout composeInput;

  /**
   * bind passes the views in lookup order, which matches this parameter list, so adding a view
   * means editing the field, this list and that call together.
   */
  public ActivityMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editModeView,
      @NonNull TextView publishView,
      @NonNull EditText firstEditText,
      @NonNull TextView nextView,
      @NonNull ImageView textView,
      @NonNull ImageView photoView,
      @NonNull PullZoomRecyclerView recyclerLayout,
      @NonNull LinearLayout editorContainer,
      @NonNull TOYInputLayout composeInput) {
    this.rootView = rootView;
    this.editModeView = editModeView;
    this.publishView = publishView;
    this.firstEditText = firstEditText;
    this.nextView = nextView;
    this.textView = textView;
    this.photoView = photoView;
    this.recyclerLayout = recyclerLayout;
    this.editorContainer = editorContainer;
    this.composeInput = composeInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps its return value the layout root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_moment, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any lookup skips the return and lands on the error path, with id left at the
    // missing view's id.
    missingId: {
      id = R.id.editModeView;
      TextView editModeView = ViewBindings.findChildViewById(rootView, id);
      if (editModeView == null) {
        break missingId;
      }

      id = R.id.publishView;
      TextView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      // If the view under firstEditText is not an EditText, this assignment throws
      // ClassCastException.
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      PullZoomRecyclerView recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.editorContainer;
      LinearLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.composeInput;
      // Last lookup: a failure here means all eight earlier ids were found, so the message names
      // composeInput.
      TOYInputLayout composeInput = ViewBindings.findChildViewById(rootView, id);
      if (composeInput == null) {
        break missingId;
      }

      return new ActivityMomentBinding((ConstraintLayout) rootView, editModeView, publishView, firstEditText, nextView, textView, photoView, recyclerLayout, editorContainer, composeInput);
    }
    // getResourceName returns the qualified form package:id/entry, so the message identifies the
    // id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
