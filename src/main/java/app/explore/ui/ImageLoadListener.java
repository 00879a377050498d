package app.explore.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class ImageLoadListener implements p0.f_2<Drawable> {

    public final DetailsViewHolder holder;

    public ImageLoadListener(DetailsViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void d(@Nullable z.r_2 exception, Object model, q0.g_2 target) {
        this.holder.errorView.setVisibility(0);
    }

    @Override
    public final void k(Object resource, Object model, q0.g_2 target, x.a dataSource) {
        this.holder.errorView.setVisibility(8);
    }
}
