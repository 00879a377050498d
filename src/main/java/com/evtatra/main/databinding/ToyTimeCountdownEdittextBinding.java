package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an edit-text layout with a title, a divider and a countdown text; every field
 * is set once in the constructor and is final.
 */
public final class ToyTimeCountdownEdittextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView countdownText;

    public ToyTimeCountdownEdittextBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatEditText editText,
                                           @NonNull TextView titleText, @NonNull View divider,
                                           @NonNull TextView countdownText) {
        // Views are stored as passed with no check, so all five should come from the same inflated
        // layout.
        this.rootView = rootView;
        this.editText = editText;
        this.titleText = titleText;
        this.divider = divider;
        this.countdownText = countdownText;
    }

    /**
     * Returns the constraint layout that contains the edit text, title, divider and countdown
     * views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
