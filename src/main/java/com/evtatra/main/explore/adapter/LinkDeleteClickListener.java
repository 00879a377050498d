/*
 * Opens the confirmation dialog for deleting a link from the explore link dialog. It builds a
 * LinkDeleteConfirm for the chosen bean and drops the request if the previous one on the same
 * adapter came less than 300 ms ago. Otherwise it shows a two-button, non-cancelable
 * CommonDialogFragment whose callback is a LinkDialogListener, and keeps that dialog on the
 * adapter.
 */
package com.evtatra.main.explore.adapter;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DeleteClickListener;
import app.explore.ui.LinkDialogListener;

public final class LinkDeleteClickListener implements DeleteClickListener{
    public final DialogExploreLinkAdapter.LinkTitleHolder holder;

    public LinkDeleteClickListener(DialogExploreLinkAdapter.LinkTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void showDeleteDialog(int position, NodeContentBean bean) {
        String title = holder.adapter.activity.getResources().getString(R.string.node_detail_delete_link_title);
        String cancelText = holder.adapter.activity.getResources().getString(R.string.node_detail_delete_cancel);
        String confirmText = holder.adapter.activity.getResources().getString(R.string.node_detail_delete_confirm);
        String message = holder.adapter.activity.getResources().getString(R.string.node_detail_delete_link_content);
        LinkDeleteConfirm linkDeleteConfirm = new LinkDeleteConfirm(this, bean);
        //防止快速重复点击
        if (System.currentTimeMillis() - holder.adapter.lastDeleteClickTime < 300) {
            return;
        }
        holder.adapter.lastDeleteClickTime = System.currentTimeMillis();
        LinkDialogListener listener = new LinkDialogListener(holder.adapter, linkDeleteConfirm);
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.title = title;//标题
        dialogFragment.message = message;//提示消息
        dialogFragment.cancelText = cancelText;//取消按钮
        dialogFragment.confirmText = confirmText;//确定按钮
        dialogFragment.showTwoButtons = true;
        dialogFragment.callback = listener;
        dialogFragment.cancelable = false;
        holder.adapter.dialogFragment = dialogFragment;
        dialogFragment.show(holder.adapter.activity.getSupportFragmentManager(), "DialogDelete");

    }

}
