/*
 * Forwards a click on an item's action view to the adapter's item event listener, passing the
 * captured item, its position, the constant 3 and the holder's text layout.
 */
package app.clicks;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

public final class ActionClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean bean;
    public final int position;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public ActionClickListener(MomentFragmentWithFooterAdapter adapter,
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
        // The listener is read from the adapter on every click, so one set after this object was
        // built is still used; with none set the click does nothing.
        if (adapter.itemEventListener != null) {
            adapter.itemEventListener.onAddContent( bean,position,3,holder.textLayout);
        }
    }
}
