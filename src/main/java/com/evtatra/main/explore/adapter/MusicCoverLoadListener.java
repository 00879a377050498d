/*
 * Glide listener for a music item's cover image that loads a play-icon drawable into the cover
 * view once the first load finishes. On failure it loads music_cover_play, and on success
 * music_no_bg_cover_play, each with music_cover as the error fallback.
 */
package com.evtatra.main.explore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.evtatra.main.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class MusicCoverLoadListener implements RequestListener<Drawable> {
    public final PaperItemViewAdapter.MusicViewHolder holder;

    public MusicCoverLoadListener(PaperItemViewAdapter.MusicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Context context = holder.binding.coverImage.getContext();
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(R.drawable.music_cover_play)
                .error(R.drawable.music_cover))
                .into(holder.binding.coverImage);
        // Returning false leaves the event unhandled, so Glide carries on with its own handling of
        // the target as well.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        Context context = holder.binding.coverImage.getContext();
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(R.drawable.music_no_bg_cover_play)
                .error(R.drawable.music_cover))
                .into(holder.binding.coverImage);
        // Returning false again lets Glide go on with its normal delivery to the target.
        return false;
    }
}
