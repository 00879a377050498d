/*
 * Forwards a click to the adapter's item event listener as a tag click, handing over the captured
 * item, its position and the holder's tag layout and tag view; nothing happens when no listener is
 * set.
 */
package app.clicks;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * Item, position and holder are fixed at construction, so a holder bound to another item needs a
 * new instance.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean bean;
    public final int position;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public ContentClickListener(MomentFragmentWithFooterAdapter adapter,
                                SpatialPatchListBean bean,
                                int position,
                                MomentFragmentWithFooterAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemEventListener != null) {
            adapter.itemEventListener.onTagClick( bean,position,holder.tagLayout,holder.tagView);
        }
    }
}
