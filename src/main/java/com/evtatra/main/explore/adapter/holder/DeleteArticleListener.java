/*
 * Handles the delete action on an article row in LinksDetailContentHolder. A tap asks the holder
 * to show a confirmation dialog with localized strings, and the dialog gets a callback that keeps
 * the tapped article and its position. On confirm, the code calls ExploreApi.fetchNodeEditById
 * with the article id. On success it closes the slide menu, removes the article from the holder's
 * contents, notifies the adapter, posts a DeleteFragmentEvent and shows a success toast; on
 * failure it toasts the returned message.
 */
package com.evtatra.main.explore.adapter.holder;

import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.FragmentActivity;

import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.log.ToastUtils;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemLinkeEditCentLayoutBinding;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.explore.request.NodeEditDetailsBean;

import event.DeleteFragmentEvent;

import dialog.DeleteClickListener;
import dialog.DialogActionListener;

public final class DeleteArticleListener implements DeleteClickListener {
    public final LinksDetailContentHolder holder;
    public final FragmentActivity activity;
    public final DetailItemLinkeEditCentLayoutBinding binding;

    public DeleteArticleListener(LinksDetailContentHolder holder, FragmentActivity activity,
                                 DetailItemLinkeEditCentLayoutBinding binding) {
        this.holder = holder;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void showDeleteDialog(int position, NodeContentBean data) {
        // The strings are read from resources on each tap. Each tap builds a fresh callback, so
        // every dialog keeps its own article and position.
        holder.showDeleteDialog(activity.getResources().getString(R.string.node_detail_delete_article_title),
                activity.getResources().getString(R.string.node_detail_delete_cancel),
                activity.getResources().getString(R.string.node_detail_delete_confirm),
                activity.getResources().getString(R.string.node_detail_delete_article_content),
                new DeleteArticleDialogCallback(this, data, position));
    }

    /**
     * Keeps the article and adapter position as they were when the dialog opened, so later taps on
     * other rows don't change what this dialog acts on.
     */
    private final class DeleteArticleDialogCallback implements DialogActionListener {
        private final int position;
        private final NodeContentBean bean;
        private final DeleteArticleListener listener;

        DeleteArticleDialogCallback(DeleteArticleListener listener, NodeContentBean data, int pos) {
            this.listener = listener;
            bean = data;
            position = pos;
        }

        @Override
        public void onConfirm() {
            // The request is skipped when the article is no longer in the holder's contents, for
            // example after an earlier confirm already removed it. The check uses equals on
            // NodeContentBean.
            if (listener.holder.contents.contains(bean)) {
                ExploreApi.Companion.getInstance().fetchNodeEditById(bean.getId(), new DeleteArticleResultCallback(this));
            }
        }

        @Override
        public void onDismiss() {
        }

        private final class DeleteArticleResultCallback implements ResultListener<NodeEditDetailsBean> {
            private final DeleteArticleDialogCallback dialogCallback;

            DeleteArticleResultCallback(DeleteArticleDialogCallback cb) {
                dialogCallback = cb;
            }

            @Override
            public void succeed(NodeEditDetailsBean result) {
                dialogCallback.listener.binding.rvSlideView.closeMenu();
                dialogCallback.listener.holder.contents.remove(dialogCallback.bean);
                // Uses the position captured when the dialog opened. The list must not have
                // shifted between the tap and this success, or the wrong row is animated out.
                dialogCallback.listener.holder.nodesAdapter.notifyItemRemoved(dialogCallback.position);
                // Posts an event carrying the fixed string "-10000" to any EventBus subscribers.
                EventBus.getDefault().post(new DeleteFragmentEvent("-10000"));
                ToastUtils.showToastOnMainThread(dialogCallback.listener.activity, dialogCallback.listener.activity.getResources().getString(R.string.moment_fragment_delete_successed));
            }

            @Override
            public void failed(String value) {
                // The row stays in the list, and the message returned by the request is shown as
                // it is.
                ToastUtils.showToastOnMainThread(dialogCallback.listener.activity, value);
            }
        }
    }
}
