/*
 * Lists the articles attached to a link in a slide-able RecyclerView. The constructor creates a
 * DialogExploreNodesAdapter for the link type, applies the lateral flag to both the view and the
 * adapter, and sets a DeleteArticleListener as the adapter callback. It then loads the articles
 * and wires the edit button to AddContentClickListener. The contents list from the last load is
 * shared with DeleteArticleListener, which removes deleted articles from it. showDeleteDialog
 * shows a two-button, non-cancelable CommonDialogFragment.
 */
package com.evtatra.main.explore.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.node.ExploreApi;
import app.http.ResultListener;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemLinkeEditCentLayoutBinding;
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter;
import com.evtatra.main.explore.request.LinkDetailBean;
import com.evtatra.main.explore.request.NodeArticleListBean;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import callbacks.AddContentClickListener;
import callbacks.ArticleDeleteCallback;
import callbacks.ContentItemDecoration;

import dialog.DialogActionListener;

import java.util.List;

public class LinksDetailContentHolder extends RecyclerView.ViewHolder {

    public final static int DEFAULT_INDEX = 0;
    /**
     * Null until the first successful load, then replaced by each response. It is the list given
     * to the adapter, and DeleteArticleListener removes deleted entries from it.
     */
    public List<NodeContentBean> contents;
    public final LinkDetailBean linkDetail;
    public DialogExploreNodesAdapter nodesAdapter;
    public final FragmentActivity activity;
    @NonNull
    public final DetailItemLinkeEditCentLayoutBinding binding;
    public boolean lateral;
    public CommonDialogFragment deleteDialog;
    /**
     * Starts at 0, so the first tap always opens a dialog.
     */
    public long lastClickTime;

    public LinksDetailContentHolder(DetailItemLinkeEditCentLayoutBinding binding, View itemView,
                                    FragmentActivity activity, boolean lateral, LinkDetailBean linkDetail) {
        super(itemView);
        this.binding = binding;
        this.activity = activity;
        this.lateral = lateral;
        this.linkDetail = linkDetail;

        nodesAdapter = new DialogExploreNodesAdapter(linkDetail.getLinkType(), null, false);
        binding.rvSlideView.setIsLateralSpreads(lateral);
        nodesAdapter.isMyExplore = lateral;
        binding.rvSlideView.setAdapter(nodesAdapter);
        binding.rvSlideView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvSlideView.addItemDecoration(new ContentItemDecoration());
        // The callback is set before the asynchronous load, so it is in place when the rows first
        // show.
        nodesAdapter.callback = new DeleteArticleListener(this, activity, binding);
        loadArticles();
        binding.tvEdit.setOnClickListener(new AddContentClickListener(this));
    }

    public final void loadArticles() {
        ExploreApi.Companion.getInstance().fetchNodeArticles(linkDetail.getId(), linkDetail.getLinkType(), new ResultListener<NodeArticleListBean>() {
            @Override
            public void succeed(NodeArticleListBean result) {
                if (null != nodesAdapter) {
                    binding.tvCentTitle.setText(activity.getResources().getString(R.string.content));
                    contents = result.getData();
                    // In lateral mode an empty list hides the RecyclerView and shows the edit
                    // button instead. Otherwise even an empty list is given to the adapter and
                    // shown.
                    if (lateral && contents.size() == 0) {
                        binding.tvEdit.setVisibility(View.VISIBLE);
                        binding.rvSlideView.setVisibility(View.GONE);
                    } else {
                        nodesAdapter.setNodes(contents);
                        // nodeId and spaceId are updated only when the list is shown.
                        nodesAdapter.nodeId = linkDetail.getId();
                        nodesAdapter.spaceId = linkDetail.getSpaceId();
                        binding.tvEdit.setVisibility(View.GONE);
                        binding.rvSlideView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failed(String value) {
            }
        });
    }

    public final void showDeleteDialog(String title, String cancel, String confirm, String content,
                                       DialogActionListener listener) {
        // ignore repeated taps within 300 ms
        if (System.currentTimeMillis() - lastClickTime >= 300L) {
            lastClickTime = System.currentTimeMillis();
            // Wraps the caller's listener together with this holder for the dialog's buttons.
            ArticleDeleteCallback callback = new ArticleDeleteCallback(this, listener);
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.title = title;
            fragment.message = content;
            fragment.cancelText = cancel;
            fragment.confirmText = confirm;
            fragment.showTwoButtons = true;
            fragment.callback = callback;
            // Back presses and outside taps don't close it; only the two buttons do.
            fragment.cancelable = false;
            // Keeps a reference to the most recently shown dialog.
            deleteDialog = fragment;
            fragment.show(activity.getSupportFragmentManager(), "DialogDelete");
        }
    }
}
