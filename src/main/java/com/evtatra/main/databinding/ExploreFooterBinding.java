/*
 * Implements ViewBinding but holds no views; getRoot returns null.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExploreFooterBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
