/*
 * Binds item_edit_phone_holder: a ConstraintLayout root with one EditText under
 * R.id.et_phone_edit. inflate creates the tree and calls bind, which looks up that single id. bind
 * throws a NullPointerException with the id's resource name if it is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class ItemEditPhoneHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneEditText;

  public ItemEditPhoneHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPhoneHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPhoneHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root.
    View root = inflater.inflate(R.layout.item_edit_phone_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPhoneHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, the error path can only report R.id.et_phone_edit.
    missingId: {
      id = R.id.et_phone_edit;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws if the layout's root is another class.
      return new ItemEditPhoneHolderBinding((ConstraintLayout) rootView, phoneEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
