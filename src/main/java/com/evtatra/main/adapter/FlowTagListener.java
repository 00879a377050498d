/*
 * Routes tag-layout events from one bound row back to that row's holder and bean; adding a tag
 * hides the row's tag strip.
 */
package com.evtatra.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtatra.main.request.bean.SpatialPatchListBean;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;

public final class FlowTagListener implements ToyFlowLayout.OnTagItemClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean bean;

    public FlowTagListener(MomentFragmentWithFooterAdapter adapter,
                    MomentFragmentWithFooterAdapter.ContentViewHolder holder, SpatialPatchListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onTagClick(@NonNull String name) {
    }

    @Override
    public final void onAddClick() {
        holder.tagLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDeleteModeChanged(boolean isDelete) {
        // Delete-mode changes are ignored outside edit mode; otherwise the delete icon follows the
        // flag.
        if (adapter.editMode) {
            holder.deleteView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            // Stored on the bean because onBindViewHolder restores the delete icon's visibility
            // from it when the row is rebound.
            bean.setDelete(isDelete);
        }
    }
}
