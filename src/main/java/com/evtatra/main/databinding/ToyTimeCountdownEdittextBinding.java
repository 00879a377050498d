/*
 * Binds the toy_time_countdown_edittext layout to an edit text, a title text, a divider view and a
 * countdown text held in final fields under a ConstraintLayout root. Both inflate overloads build
 * the layout without attaching it and pass the result to bind. bind resolves each child by id and
 * fails as a whole if any one of them is absent. getRoot returns the ConstraintLayout, which is
 * the view a host attaches.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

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
        this.rootView = rootView;
        this.editText = editText;
        this.titleText = titleText;
        this.divider = divider;
        this.countdownText = countdownText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyTimeCountdownEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToyTimeCountdownEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.toy_time_countdown_edittext, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToyTimeCountdownEdittextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so when a lookup breaks out it still names the first
        // absent view, checked in the order editText, tv_title, divider, countdown_text.
        missingId: {
            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The id is tv_title while the field is titleText; renaming either side changes which
            // view the field receives.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ToyTimeCountdownEdittextBinding((ConstraintLayout) rootView, editText,
                    titleText, divider, countdownText);
        }
        // Example: if divider is absent, id still holds R.id.divider here, the message ends with
        // that id's resource name, and countdown_text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
