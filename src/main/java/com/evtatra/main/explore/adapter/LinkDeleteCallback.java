/*
 * Handles the server reply to a confirmed link deletion in the explore link dialog. On success it
 * closes the swipe menu and removes the link from the holder's contents. Once those contents are
 * empty, it also removes the holder's title bean from the adapter's links. It then lowers the
 * count kept in the title view's tag, redraws the list and posts a DeleteLinkEvent. On failure it
 * shows the server message.
 */
package com.evtatra.main.explore.adapter;

import android.annotation.SuppressLint;

import com.evtatra.main.R;

import org.greenrobot.eventbus.EventBus;
import app.explore.listener.DeleteLinkEvent;
import app.http.ResultListener;
import app.log.ToastUtils;

public final class LinkDeleteCallback implements ResultListener{
    public final LinkDeleteConfirm confirm;

    public LinkDeleteCallback(LinkDeleteConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void succeed(Object result) {
        confirm.clickListener.holder.binding.iconList.closeMenu();
        confirm.clickListener.holder.contents.remove(confirm.bean);
        //如果删除后无相关内容则移除title
        if (confirm.clickListener.holder.contents.size() == 0 ){
            confirm.clickListener.holder.adapter.links.remove(confirm.clickListener.holder.bean);
        }
        // The title view's tag holds the link count as an Integer, and it is lowered only when it
        // is a positive Integer, so a missing or zero count is left alone. The two branches differ
        // only in the label string, chosen by isMyExplore. Example: tag 3 becomes 2 and shows
        // "(2)"; a tag of 10001 becomes 10000 and shows "(9999+)".
        if (confirm.clickListener.holder.adapter.titleView != null && confirm.clickListener.holder.adapter.titleView.getTag() instanceof Integer && (int)confirm.clickListener.holder.adapter.titleView.getTag() > 0){
            if (confirm.clickListener.holder.adapter.isMyExplore
            ) {
                confirm.clickListener.holder.adapter.titleView.setTag((int)confirm.clickListener.holder.adapter.titleView.getTag() - 1);
                confirm.clickListener.holder.adapter.titleView.setText(confirm.clickListener.holder.adapter.activity.getResources().getString(R.string.explore_out_linke_count)+"("+ ((int)confirm.clickListener.holder.adapter.titleView.getTag()<0?0:((int)confirm.clickListener.holder.adapter.titleView.getTag()>9999?"9999+":(int)confirm.clickListener.holder.adapter.titleView.getTag())) +")");
            } else {
                confirm.clickListener.holder.adapter.titleView.setTag((int)confirm.clickListener.holder.adapter.titleView.getTag() - 1);
                confirm.clickListener.holder.adapter.titleView.setText(confirm.clickListener.holder.adapter.activity.getResources().getString(R.string.explore_in_linke_count)+"("+((int)confirm.clickListener.holder.adapter.titleView.getTag()<0?0:((int)confirm.clickListener.holder.adapter.titleView.getTag()>9999?"9999+":(int)confirm.clickListener.holder.adapter.titleView.getTag())) +")");
            }
        }
        // A full refresh is used because a content row and possibly its title row may both have
        // gone.
        confirm.clickListener.holder.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new DeleteLinkEvent());
        ToastUtils.showToastOnMainThread(confirm.clickListener.holder.adapter.activity, confirm.clickListener.holder.adapter.activity.getResources().getString(R.string.moment_fragment_delete_successed));
    }

    @Override
    public void failed(String message) {
        ToastUtils.showToastOnMainThread(confirm.clickListener.holder.adapter.activity, message);
    }
}
