/*
 * Binds meide_layout, exposing its ConstraintLayout root and four children: a SldeCornersImagView,
 * an ImageView, a ShapeBlurView and a TextView. The inflate overloads inflate the layout
 * unattached, attach it to parent only on request, and hand the root to bind. bind resolves the
 * children by id in a fixed order and builds the binding only when all four are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SldeCornersImagView;

public final class MeideLayoutBinding implements ViewBinding {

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
    /**
     * Found under R.id.corners_image_view. The XML view there must be this class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SldeCornersImagView cornersImageView;
    @NonNull
    public final ImageView imageView;
    /**
     * Found under R.id.blur_view, checked third in bind.
     */
    @NonNull
    public final ShapeBlurView blurView;
    @NonNull
    public final TextView textView;

    @NonNull
    public static MeideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws from addView. With false, parent may be null
     * and only shapes LayoutParams.
     */
    @NonNull
    public static MeideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.meide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeideLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups search the root's descendants, not the root itself, so each id must sit on a
            // child view.
            id = R.id.corners_image_view;
            SldeCornersImagView cornersImageView = ViewBindings.findChildViewById(rootView, id);
            if (cornersImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.blur_view;
            ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MeideLayoutBinding((ConstraintLayout) rootView, cornersImageView, imageView,
                    blurView, textView);
        }
        // Example: the corners and image views are present but blur_view is absent. The block then
        // stops with id equal to R.id.blur_view, textView is never looked up, and the message
        // names blur_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
