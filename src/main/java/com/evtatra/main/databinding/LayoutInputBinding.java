/*
 * Inflates or wraps the layout_input layout and holds typed references to its ConstraintLayout
 * root, an EditText and a TextView. Both inflate overloads end in bind, which looks each child up
 * by id. bind then either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class LayoutInputBinding implements ViewBinding {

    public LayoutInputBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText editText, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;

    @NonNull
    public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies LayoutParams. The root is
     * added here only when asked, so attachToParent true with a null parent throws from addView.
     */
    @NonNull
    public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. Otherwise the cast at the end throws
     * ClassCastException, and it does so only after both lookups have succeeded.
     */
    @NonNull
    public static LayoutInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // This lookup searches only the root's descendants, so the root's own id never
            // matches.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new LayoutInputBinding((ConstraintLayout) rootView, editText, textView);
        }
        // Example: if editText is found but textView is not, id is R.id.textView here, and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
