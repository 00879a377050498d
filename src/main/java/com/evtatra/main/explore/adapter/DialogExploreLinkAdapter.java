/*
 * Shows a node's links as a vertical list of rows, each row holding its own nested list of that
 * link's contents. setNodes copies the given links and redraws. onCreateViewHolder builds a
 * LinkTitleHolder, which creates a DialogExploreNodesAdapter for its inner list and copies this
 * node's ids and name into it. onBindViewHolder then fills the row's name and space title and
 * hands the link's contents to that inner adapter. The node details given to the constructor must
 * be non-null and carry a space, because every holder and every bind read them.
 */
package com.evtatra.main.explore.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.explore.listeners.TouchEventDispatcher;
import app.explore.listeners.ViewClickDispatcher;
import app.explore.ui.OutsideTouchListener;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DialogExploreDetailsNodeTitleBinding;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.explore.request.NodeLinkBean;
import com.evtatra.main.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogExploreLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final boolean isMyExplore;
    public boolean isLateralSpreads;
    public final TextView titleView;
    public CommonDialogFragment dialogFragment;
    public final NodeDetailsBean nodeDetails;
    public long lastDeleteClickTime;
    /**
     * Starts empty, so getItemCount returns 0 until setNodes supplies links.
     */
    public ArrayList links = new ArrayList();

    public final class LinkTitleHolder extends RecyclerView.ViewHolder {
        public final DialogExploreDetailsNodeTitleBinding binding;
        public NodeLinkBean bean;
        public List<NodeContentBean> contents;
        public DialogExploreNodesAdapter nodesAdapter;
        public final DialogExploreLinkAdapter adapter = DialogExploreLinkAdapter.this;
        public DialogExploreLinkAdapter getAdapter() { return DialogExploreLinkAdapter.this; }

        public LinkTitleHolder(View view) {
            super(view);
            this.binding = DialogExploreDetailsNodeTitleBinding.bind(view);
            binding.nameText.setOnClickListener(new ViewClickDispatcher(this, 5));
            // Display mode for the inner adapter: 31 for the user's own explore, 3 otherwise. The
            // inner adapter treats both alike for its link icon and reported type.
            int i = isMyExplore ? 31 : 3;
            binding.iconList.setLayoutManager(new LinearLayoutManager(binding.iconList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Passing the inner list and true for picking means a tap on an inner row opens link
            // details rather than the editor, and the link icon is shown.
            nodesAdapter = new DialogExploreNodesAdapter(i, binding.iconList, true);
            binding.iconList.setIsLateralSpreads(isLateralSpreads);
            nodesAdapter.isMyExplore = isLateralSpreads;
            // The inner rows read these ids, and the name set below, when tapped; getSpace() must
            // not return null here or in onBindViewHolder.
            nodesAdapter.nodeId = nodeDetails.getNodeId();
            nodesAdapter.spaceId = nodeDetails.getSpaceId();
            nodesAdapter.spaceType = nodeDetails.getSpace().getSpaceType();
            binding.iconList.setAdapter(nodesAdapter);
            // This vertical manager replaces the horizontal one set above, so the inner contents
            // stack top to bottom.
            binding.iconList.setLayoutManager(new LinearLayoutManager(binding.iconList.getContext(), RecyclerView.VERTICAL, false));
            nodesAdapter.nodeName = nodeDetails.getNodeName();
            binding.titleLayout.setOnClickListener(new ClickDispatcher(this, 11));
            nodesAdapter.callback = new LinkDeleteClickListener(this);
            // Each created holder registers its own outside-touch listener with the shared
            // dispatcher instance.
            TouchEventDispatcher.INSTANCE.addListener(new OutsideTouchListener(this));
        }
    }

    public DialogExploreLinkAdapter(NodeDetailsBean nodeDetailsBean, FragmentActivity fragmentActivity, boolean isLateralSpreads, boolean isMyExplore, TextView titleView) {
        this.nodeDetails = nodeDetailsBean;
        this.activity = fragmentActivity;
        this.isLateralSpreads = isLateralSpreads;
        this.isMyExplore = isMyExplore;
        this.titleView = titleView;
    }

    public final void setNodes(List<NodeLinkBean> list) {
        // Copies the list, so later edits to the caller's list don't change the rows until
        // setNodes is called again; a null list throws.
        this.links = new ArrayList(list);
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NodeLinkBean nodeLinkBean = (NodeLinkBean) links.get(position);
        // A null entry returns early, leaving whatever the recycled holder last showed.
        if (nodeLinkBean == null) {
            return;
        }
        LinkTitleHolder linkHolder = (LinkTitleHolder) holder;
        linkHolder.bean = nodeLinkBean;
        // The name is only ever made visible, never hidden, so a row without a node keeps the
        // visibility and text from its previous bind.
        if (nodeLinkBean.getNode() != null) {
            linkHolder.binding.nameText.setVisibility(View.VISIBLE);
            linkHolder.binding.nameText.setText(nodeLinkBean.getNode().getNodeName());
        }
        // The space-name title shows only for the user's own explore and only when the link has a
        // space; for example, isMyExplore false hides it even when a space is present.
        if (nodeLinkBean.getSpace() == null || isMyExplore == false) {
            linkHolder.binding.titleLayout.setVisibility(View.GONE);
        } else {
            linkHolder.binding.titleLayout.setVisibility(View.VISIBLE);
            linkHolder.binding.publishDate.setText(nodeLinkBean.getSpace().getSpaceName());
        }
        linkHolder.contents = nodeLinkBean.getLink();
        linkHolder.nodesAdapter.setNodes(linkHolder.contents);
        // The ids are copied again on every bind, after the contents. The inner click handler
        // reads them at tap time, so the latest values apply.
        linkHolder.nodesAdapter.nodeId = nodeDetails.getNodeId();
        linkHolder.nodesAdapter.spaceId = nodeDetails.getSpaceId();
        linkHolder.nodesAdapter.spaceType = nodeDetails.getSpace().getSpaceType();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_explore_details_node_title, parent, false);
        return new LinkTitleHolder(view);
    }

    @Override
    public final int getItemCount() {
        return links == null ? 0 : links.size();
    }

}
