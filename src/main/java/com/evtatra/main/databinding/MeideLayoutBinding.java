package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SldeCornersImagView;

/**
 * Binds the media layout; cornersImageView, imageView and blurView are separate children, so
 * changing one image does not update the others.
 */
public final class MeideLayoutBinding implements ViewBinding {

    /**
     * The two image parameters sit next to each other and share a supertype only in part, so a
     * swapped call can still compile if both are ImageView.
     */
    public MeideLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull SldeCornersImagView cornersImageView, @NonNull ImageView imageView, @NonNull ShapeBlurView blurView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.cornersImageView = cornersImageView;
        this.imageView = imageView;
        this.blurView = blurView;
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
    public final SldeCornersImagView cornersImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShapeBlurView blurView;
    @NonNull
    public final TextView textView;
}
