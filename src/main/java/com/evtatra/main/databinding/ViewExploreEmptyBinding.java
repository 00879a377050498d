package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the two texts shown for an empty state.
 */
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

    /**
     * The primary text doubles as the root, so there is no separate container view to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return primaryText;
    }
}
