package com.evtatra.main.explore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.evtatra.main.R;

import z.r_2;

/**
 * Resets the music cover after a load attempt. Both callbacks load a different play drawable into
 * the same cover view.
 */
public final class MusicCoverLoadListener implements p0.f_2<Drawable> {
    public final PaperItemViewAdapter.MusicViewHolder holder;

    public MusicCoverLoadListener(PaperItemViewAdapter.MusicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void d(@Nullable r_2 e, Object model, q0.g_2 target) {
        // Uses the music_cover_play drawable.
        Context context = holder.binding.cover.getContext();
        ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.f(context)
                .r(R.drawable.music_cover_play)
                .g(R.drawable.music_cover))
                .F(holder.binding.cover);
    }

    @Override
    public void k(Drawable resource, Object model, q0.g_2 target, x.a source) {
        // Uses music_no_bg_cover_play instead, with music_cover passed to the same call as in the
        // other callback.
        Context context = holder.binding.cover.getContext();
        ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.f(context)
                .r(R.drawable.music_no_bg_cover_play)
                .g(R.drawable.music_cover))
                .F(holder.binding.cover);
    }
}
