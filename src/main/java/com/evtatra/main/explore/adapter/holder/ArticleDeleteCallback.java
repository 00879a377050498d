/*
 * Handles the server reply to a confirmed article deletion in a node detail's content list. On
 * success, and only while the click listener still has a binding, it closes the swipe menu,
 * removes the bean from the holder's contents and decrements totalCount. It then rewrites the
 * count title and notifies the adapter of the removed position. On failure it shows the message.
 */
package com.evtatra.main.explore.adapter.holder;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.explore.request.NodeEditDetailsBean;

import app.http.ResultListener;
import app.log.ToastUtils;

public final class ArticleDeleteCallback implements ResultListener {
    public final ArticleDeleteConfirm confirm;

    public ArticleDeleteCallback(ArticleDeleteConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void succeed(Object result) {
        NodeEditDetailsBean bean = (NodeEditDetailsBean)result;
        DetailItemCentLayoutBinding binding = confirm.clickListener.binding;
        if (binding != null) {
            binding.rvSlideView.closeMenu();
            confirm.clickListener.holder.contents.remove(confirm.bean);
            confirm.clickListener.holder.totalCount --;
            // The count is shown clamped: -1 shows "(0)" and 10000 shows "(9999+)".
            String str1 = confirm.clickListener.activity.getResources().getString(R.string.explore_content_count)+"("+ (confirm.clickListener.holder.totalCount<0?0:(confirm.clickListener.holder.totalCount>9999?"9999+":confirm.clickListener.holder.totalCount)) +")";
            confirm.clickListener.binding.tvCentTitle.setText(str1);
            // confirm.position is the row index captured when the dialog was opened.
            confirm.clickListener.holder.nodeAdapter.notifyItemRemoved(confirm.position);
            ToastUtils.showToastOnMainThread(confirm.clickListener.activity, confirm.clickListener.activity.getResources().getString(R.string.moment_fragment_delete_successed));
        }
    }

    @Override
    public void failed(String message) {
        ToastUtils.showToastOnMainThread(confirm.clickListener.activity, message);
    }
}
