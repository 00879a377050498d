/*
 * Glide request listener for drawable loads that handles nothing itself. Both callbacks return
 * false, which tells Glide the event was not consumed, so Glide still applies the loaded drawable,
 * or its error placeholder, to the target as usual.
 */
package com.evtatra.main.acfeedback.adpater;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class DrawableLoadListener implements RequestListener<Drawable> {

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable>
            target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource source, boolean isFirstResource) {
        return false;
    }
}
