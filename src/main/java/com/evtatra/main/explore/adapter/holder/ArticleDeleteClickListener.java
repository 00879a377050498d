/*
 * Opens the confirmation dialog for deleting an article from a node detail's content list. It
 * wraps the bean and its row position in an ArticleDeleteConfirm and ignores a request that comes
 * within 300 ms of the last accepted one on the same holder. Otherwise it shows a two-button,
 * non-cancelable CommonDialogFragment with an ArticleDeleteDialogListener as its callback, and
 * stores that dialog on the holder.
 */
package com.evtatra.main.explore.adapter.holder;

import androidx.fragment.app.FragmentActivity;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import detail.ArticleDeleteDialogListener;
import dialog.DeleteClickListener;

public final class ArticleDeleteClickListener implements DeleteClickListener{
    public final DetailContentHolder holder;
    public final FragmentActivity activity;
    /**
     * ArticleDeleteCallback reads this binding to close the swipe menu and update the count title.
     */
    public final DetailItemCentLayoutBinding binding;

    public ArticleDeleteClickListener(DetailContentHolder holder, FragmentActivity activity, DetailItemCentLayoutBinding binding) {
        this.holder = holder;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void showDeleteDialog(int position, NodeContentBean bean) {
        String title = activity.getResources().getString(R.string.node_detail_delete_article_title);
        String cancelText = activity.getResources().getString(R.string.node_detail_delete_cancel);
        String confirmText = activity.getResources().getString(R.string.node_detail_delete_confirm);
        String message = activity.getResources().getString(R.string.node_detail_delete_article_content);
        ArticleDeleteConfirm articleDeleteConfirm = new ArticleDeleteConfirm(this, bean, position);
        //防止快速重复点击
        if (System.currentTimeMillis() - holder.lastDeleteClickTime < 300) {
            return;
        }
        holder.lastDeleteClickTime = System.currentTimeMillis();
        ArticleDeleteDialogListener listener = new ArticleDeleteDialogListener(holder, articleDeleteConfirm);
        CommonDialogFragment deleteDialog = new CommonDialogFragment();
        deleteDialog.title = title;//标题
        deleteDialog.message = message;//提示消息
        deleteDialog.cancelText = cancelText;//取消按钮
        deleteDialog.confirmText = confirmText;//确定按钮
        deleteDialog.showTwoButtons = true;
        deleteDialog.callback = listener;
        deleteDialog.cancelable = false;
        holder.deleteDialog = deleteDialog;
        deleteDialog.show(holder.activity.getSupportFragmentManager(), "DialogDelete");
    }
}
