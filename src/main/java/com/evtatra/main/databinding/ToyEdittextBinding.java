/*
 * Binds the views of the toy_edittext layout to typed final fields. inflate builds the view tree
 * from the layout resource and then calls bind. bind finds an edit text, a text view, a toggle
 * button and a content view by id under the root and casts the root to ConstraintLayout. Callers
 * reach the widgets through the fields and hand getRoot to the framework, for example as a
 * fragment or activity content view.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

public final class ToyEdittextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final View contentView;

    public ToyEdittextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatEditText editText,
                              @NonNull TextView textView,
                              @NonNull ToggleButton toggleButton,
                              @NonNull View contentView) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
        this.toggleButton = toggleButton;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToyEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root itself rather than the parent;
        // attaching is done separately below, so bind receives the layout root in both cases.
        View root = inflater.inflate(R.layout.toy_edittext, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToyEdittextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before searching, so a break leaves id holding the first absent view,
        // checked in the order editText, textView, toggle_button, contentView.
        missingId: {
            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toggle_button;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ToyEdittextBinding((ConstraintLayout) rootView, editText, textView,
                    toggleButton, contentView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so the failure names the absent view instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
