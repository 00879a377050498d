package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an edit-text layout so callers reach them as fields instead of looking them
 * up by id; every field is set once in the constructor and never reassigned.
 */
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
        // Fields are stored exactly as passed, with no check; callers must supply the views from
        // one inflated layout.
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
        this.toggleButton = toggleButton;
        this.contentView = contentView;
    }

    /**
     * The constraint layout passed in is the root, so attaching or detaching this binding moves
     * all four child views together.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
