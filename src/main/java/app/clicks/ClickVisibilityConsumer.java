/*
 * RxJava consumer that ignores the emitted value and, on each emission, shows the holder's text
 * layout and then reports the item, its position and the constant 1 to the adapter's item event
 * listener.
 */
package app.clicks;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

import io.reactivex.functions.Consumer;

public final class ClickVisibilityConsumer implements Consumer {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean bean;
    public final int position;

    public ClickVisibilityConsumer(MomentFragmentWithFooterAdapter adapter,
                                   MomentFragmentWithFooterAdapter.ContentViewHolder holder,
                                   SpatialPatchListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        // Without a listener both steps are skipped, so the text layout keeps its current
        // visibility.
        if (adapter.itemEventListener != null) {
            // Visibility is set before the callback, so the listener receives a layout that is
            // already shown.
            holder.textLayout.setVisibility(View.VISIBLE);
            adapter.itemEventListener.onAddContent( bean,position,1,holder.textLayout);
        }
    }
}
