/*
 * Handles a long press by matching an item's delete flag to the adapter's edit mode: in edit mode
 * the delete view is shown and the flag set, otherwise the flag is cleared and the view hidden.
 */
package app.clicks;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

public final class DeleteModeLongClickListener implements View.OnLongClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean bean;

    public DeleteModeLongClickListener(MomentFragmentWithFooterAdapter adapter,
                                       MomentFragmentWithFooterAdapter.ContentViewHolder holder,
                                       SpatialPatchListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (adapter.editMode) {
            holder.deleteView.setVisibility(View.VISIBLE);
            bean.setDelete(true);
        } else {
            bean.setDelete(false);
            holder.deleteView.setVisibility(View.GONE);
        }
        // Returning true in both branches consumes the long press, so the view does not go on to
        // show a context menu.
        return true;
    }
}
