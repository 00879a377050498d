package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the three views of an input layout; the constructor stores them as given, with no null
 * check of its own.
 */
public final class LayoutInputBinding implements ViewBinding {

    /**
     * Argument order must match the field meaning, since editText and textView are plain
     * positional parameters.
     */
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
}
