package com.evtatra.main.acfeedback.adpater;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import p0.RequestListener;

import q0.DataSource2;

import x.ResourceSource;

import z.LoadFailure;

/**
 * Both callbacks are empty, so attaching this listener to a drawable request observes the load
 * without changing its outcome.
 */
public final class DrawableLoadListener implements RequestListener<Drawable> {

    @Override
    public final void onFailure(@Nullable LoadFailure e, Object model, DataSource2
            dataSource) {
    }

    @Override
    public final void onSuccess(Drawable resource, Object model,
                                DataSource2 dataSource, ResourceSource source) {
    }
}
