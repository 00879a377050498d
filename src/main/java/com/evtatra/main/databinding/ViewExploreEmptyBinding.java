/*
 * Binds the view_explore_empty layout, whose root is a single TextView. That one instance is
 * exposed as both primaryText and secondaryText and returned by getRoot. bind only casts the root,
 * so any view that is a TextView binds, and anything else throws ClassCastException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evtatra.main.R;

public final class ViewExploreEmptyBinding implements ViewBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public ViewExploreEmptyBinding(
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the TextView itself, the same object as both fields.
        return primaryText;
    }

    @NonNull
    public static ViewExploreEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExploreEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout's root TextView; if attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_explore_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExploreEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields come from the one cast view, so text set through either changes the same
        // widget.
        TextView secondaryText = (TextView) rootView;
        return new ViewExploreEmptyBinding((TextView) rootView, secondaryText);
    }
}
