/*
 * Shows a node's incoming and outgoing links as two vertical lists, switched by two count labels.
 * The constructor reads the theme, wires both labels, and builds one DialogExploreLinkAdapter per
 * list, each watched by its own InLinksObserver. It then starts both loads. Each load calls
 * fetchNodeLinkList with its own type code, 3 for incoming and 31 for outgoing. The label is
 * written as "title(count)", with the count capped at 9999+, and the raw total goes into the
 * view's tag. The nodes go to the adapter and their ids are reported as visits; the outgoing load
 * also reports space ids.
 */
package com.evtatra.main.explore.adapter.holder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.listeners2.DispatchClickListener;
import app.util3.KvStore;
import app.view.ObjectVisitReporter;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemLinksLayoutBinding;
import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.explore.request.NodeLinkBean;
import com.evtatra.main.explore.request.NodeLinkListBean;

import callbacks.InLinksObserver;

import java.util.ArrayList;
import java.util.List;

public class DetailLinksHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final DetailItemLinksLayoutBinding binding;
    public final FragmentActivity activity;
    public DialogExploreLinkAdapter inLinkAdapter;
    public DialogExploreLinkAdapter outLinkAdapter;
    public final String nodeId;
    /**
     * Read from KvStore under "KEY_THEME". A value of 1 colors the selected label #333333, and any
     * other value colors it #f3f3f3.
     */
    public Integer themeType;
    public RecyclerView.AdapterDataObserver observer;

    public DetailLinksHolder(DetailItemLinksLayoutBinding binding, View itemView, FragmentActivity activity,
                             boolean isFrom, String nodeId, NodeDetailsBean nodeDetails, RecyclerView.AdapterDataObserver observer) {
        super(itemView);
        themeType = KvStore.getInt("KEY_THEME");
        this.binding = binding;
        this.activity = activity;
        this.nodeId = nodeId;
        this.observer = observer;

        binding.tvSecondConnNum.setOnClickListener(new DispatchClickListener(this, binding, 3));
        // Selects the outgoing list. The first label gets the theme color and the second is
        // greyed. Only zoomFirstList is left visible.
        binding.tvFirstConnNum.setOnClickListener(v -> {
            String color = 1 == themeType ? "#333333" : "#f3f3f3";
            binding.tvFirstConnNum.setTextColor(Color.parseColor(color));
            binding.tvSecondConnNum.setTextColor(Color.parseColor("#999999"));

            binding.zoomSecondList.setVisibility(View.GONE);
            binding.zoomFirstList.setVisibility(View.VISIBLE);
        });

        binding.zoomSecondList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The incoming adapter passes false as its fourth argument and is bound to
        // tvSecondConnNum, which shows the incoming count.
        inLinkAdapter = new DialogExploreLinkAdapter(nodeDetails, activity, isFrom, false, binding.tvSecondConnNum);
        binding.zoomSecondList.setAdapter(inLinkAdapter);
        // Each list gets its own decoration instance.
        binding.zoomSecondList.addItemDecoration(new MyItemDecoration());
        // Both adapters are watched by separate InLinksObserver instances that share this holder.
        inLinkAdapter.registerAdapterDataObserver(new InLinksObserver(this));

        binding.zoomFirstList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        outLinkAdapter = new DialogExploreLinkAdapter(nodeDetails, activity, isFrom, true, binding.tvFirstConnNum);
        binding.zoomFirstList.setAdapter(outLinkAdapter);
        binding.zoomFirstList.addItemDecoration(new MyItemDecoration());
        outLinkAdapter.registerAdapterDataObserver(new InLinksObserver(this));

        // Both loads are asynchronous, so the constructor returns while the adapters are still
        // empty. Each list fills whenever its response arrives.
        loadInLinks();
        loadOutLinks();
    }

    public final void loadInLinks() {
        // Type code 3 requests the incoming links.
        ExploreApi.Companion.getInstance().fetchNodeLinkList(nodeId, 3, new ResultListener<NodeLinkListBean>() {
            @Override
            public void succeed(NodeLinkListBean result) {
                if (null != inLinkAdapter && result != null) {

                    binding.tvSecondConnNum.setText(activity.getResources().getString(R.string.explore_in_linke_count)
                            + String.format("(" + "%s)", result.getTotal() > 9999 ? "9999+" : result.getTotal()));
                    // The tag holds the uncapped total, so a total of 10000 is stored as 10000,
                    // not as "9999+".
                    binding.tvSecondConnNum.setTag(result.getTotal());

                    List<NodeLinkBean> nodes = result.getData();
                    inLinkAdapter.setNodes(nodes);
                    // Ids of the linked nodes are reported with kind 2.
                    reportNodeIds(DetailLinksHolder.this, nodes);
                }
            }

            @Override
            public void failed(String value) {
            }
        });
    }

    public final void loadOutLinks() {
        // Type code 31 requests the outgoing links; otherwise the flow matches loadInLinks.
        ExploreApi.Companion.getInstance().fetchNodeLinkList(nodeId, 31, new ResultListener<NodeLinkListBean>() {
            @Override
            public void succeed(NodeLinkListBean result) {
                if (null != outLinkAdapter && result != null) {
                    binding.tvFirstConnNum.setText(activity.getResources().getString(R.string.explore_out_linke_count)
                            + String.format("(" + "%s)", null == result ? 0 : result.getTotal() > 9999 ? "9999+" : result.getTotal()));
                    binding.tvFirstConnNum.setTag(result.getTotal());

                    List<NodeLinkBean> nodes = result.getData();
                    outLinkAdapter.setNodes(nodes);

                    reportNodeIds(DetailLinksHolder.this, nodes);

                    // Besides the node ids, outgoing links also report their space ids with kind
                    // 1. Items with no space, and null items, are skipped.
                    List<String> ids = new ArrayList<>();
                    for (NodeLinkBean item : nodes) {
                        if (item != null && item.getSpace() != null) {
                            ids.add(item.getSpace().getId());
                        }
                    }
                    ObjectVisitReporter.reportVisits(ids, 1);
                }
            }

            @Override
            public void failed(String value) {
            }
        });
    }

    /**
     * Adds 15dp of space above every item, and 40dp below an item when the position check holds.
     */
    public static class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final Resources resources = view.getContext().getResources();
            final DisplayMetrics metrics = resources.getDisplayMetrics();
            // Converts dp to pixels, rounding to nearest. At density 2.0, 15 * 2 + 0.5 = 30.5
            // becomes 30px; at density 1.5, 23.0 becomes 23px.
            final int padding = (int) (15 * metrics.density + 0.5f);

            // 顶部间距
            outRect.top = padding;
            // 最后一个item的bottom
            if (parent.getChildPosition(view) == parent.getChildCount()) {
                outRect.bottom = (int) (40 * metrics.density + 0.5f);
            }
        }
    }

    /**
     * Collects the ids of non-null nodes in list order and reports them with kind 2. A list with
     * no usable nodes still reports an empty id list. The holder argument is not read.
     */
    public static void reportNodeIds(DetailLinksHolder holder, List<NodeLinkBean> nodes) {
        List<String> ids = new ArrayList<>();
        for (NodeLinkBean item : nodes) {
            if(item != null && item.getNode() != null) {
                ids.add(item.getNode().getId());
            }
        }
        ObjectVisitReporter.reportVisits(ids, 2);
    }
}
