/*
 * Runs when the user confirms an article deletion. If the bean is still in the holder's contents,
 * it calls fetchNodeEditById with the bean id and an ArticleDeleteCallback that carries this bean
 * and its row position. Dismissal does nothing.
 */
package com.evtatra.main.explore.adapter.holder;

import com.evtatra.main.explore.request.NodeContentBean;

import app.explore.node.ExploreApi;
import dialog.DialogActionListener;

public final class ArticleDeleteConfirm implements DialogActionListener {
    public final ArticleDeleteClickListener clickListener;
    public final NodeContentBean bean;
    public final int position;

    public ArticleDeleteConfirm(ArticleDeleteClickListener clickListener, NodeContentBean bean, int position) {
        this.clickListener = clickListener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (clickListener.holder.contents.contains(bean)) {
            ExploreApi.Companion.getInstance().fetchNodeEditById(bean.getId(), new ArticleDeleteCallback(this));
        }
    }

    @Override
    public void onDismiss() {
    }
}
