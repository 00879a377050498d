/*
 * Glide request listener that keeps a details holder's error text in step with an image load: it
 * shows the error view when loading fails and hides it when a drawable arrives.
 */
package app.explore.ui;

import android.view.View;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

    public final DetailsViewHolder holder;

    public ImageLoadListener(DetailsViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.errorView.setVisibility(View.VISIBLE);
        // Returning false lets Glide carry on with its default failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.errorView.setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable on the target.
        return false;
    }
}
