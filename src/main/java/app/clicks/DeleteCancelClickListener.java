/*
 * Clears an item's pending-delete state on click: only in the adapter's edit mode and only when
 * the item is flagged for deletion does it unset the flag and hide the holder's delete view.
 */
package app.clicks;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

public final class DeleteCancelClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean bean;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public DeleteCancelClickListener(MomentFragmentWithFooterAdapter adapter,
                                     SpatialPatchListBean bean,
                                     MomentFragmentWithFooterAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.editMode) {
            // Outside edit mode, or with no flag set, the click changes nothing.
            if (bean.getDelete()) {
                bean.setDelete(false);
                holder.deleteView.setVisibility(View.GONE);
            }
        }
    }
}
