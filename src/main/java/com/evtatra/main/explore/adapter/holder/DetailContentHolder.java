/*
 * Row holder that shows a node's content articles in a nested vertical list inside a detail view.
 * The constructor builds a DialogExploreNodesAdapter for the node's space type, then wires the
 * list, its layout manager and the delete callback before starting loadContents. The load fills
 * contents, totalCount and the count title. The article delete classes in this package later read
 * contents and lastDeleteClickTime and lower totalCount, so they all share this holder's state.
 */
package com.evtatra.main.explore.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter;
import com.evtatra.main.explore.request.NodeArticleListBean;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.view.ObjectVisitReporter;

public class DetailContentHolder extends RecyclerView.ViewHolder{
    @NonNull
    public final DetailItemCentLayoutBinding binding;
    public final FragmentActivity activity;
    public final String queryKey;
    public final NodeDetailsBean details;
    public DialogExploreNodesAdapter nodeAdapter;
    /**
     * Replaced by each successful load and shrunk by ArticleDeleteCallback; it stays null until
     * the first load returns.
     */
    public List<NodeContentBean> contents;
     public static final int DEFAULT_INDEX = 0;
    public CommonDialogFragment deleteDialog;
    /**
     * Time in milliseconds of the last accepted delete tap, used by ArticleDeleteClickListener to
     * ignore taps that come within 300 ms.
     */
    public long lastDeleteClickTime;
    /**
     * The total reported by the server, which can exceed the number of loaded rows. It is
     * decremented on each deletion and shown clamped between 0 and 9999+.
     */
    public int totalCount;

    public DetailContentHolder(@NonNull DetailItemCentLayoutBinding viewBinding, View itemView, FragmentActivity activity,
                               boolean isLateralSpreads, String queryKey, NodeDetailsBean details) {
        super(itemView);
        this.binding = viewBinding;
        this.activity = activity;
        this.queryKey = queryKey;
        this.details = details;
        nodeAdapter = new DialogExploreNodesAdapter(details.getSpace().getSpaceType());//使用Dialog的Adapter
        // isLateralSpreads sets both the slide view's mode and the adapter's isMyExplore.
        binding.rvSlideView.setIsLateralSpreads(isLateralSpreads);
        nodeAdapter.isMyExplore = isLateralSpreads;
        binding.rvSlideView.setAdapter(nodeAdapter);
        binding.rvSlideView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),RecyclerView.VERTICAL,false));
        nodeAdapter.nodeName = details.getNodeName();
        nodeAdapter.callback = new ArticleDeleteClickListener(this, activity, viewBinding);
        // Loading starts only after the adapter and callback are in place, because the reply
        // writes into the adapter.
        loadContents();
    }

    public final void loadContents() {
        ExploreApi.Companion.getInstance().fetchNodeArticles(queryKey, 2, new ResultListener() {
            @Override
            public void succeed(Object result) {
                NodeArticleListBean bean = (NodeArticleListBean) result;
                totalCount = bean.getTotal();
                if (nodeAdapter != null){
                    // Example: a total of 12000 shows "(9999+)", and a negative total shows "(0)".
                    String str = activity.getResources().getString(R.string.explore_content_count)+"("+ (totalCount<0?0:(totalCount>9999?"9999+":totalCount)) +")";
                    binding.tvCentTitle.setText(str);
                    contents = bean.getData();
                    nodeAdapter.setNodes(contents);
                    nodeAdapter.nodeId = details.getNodeId();
                    nodeAdapter.spaceId = details.getSpaceId();
                    // A null or empty list hides the slide view. Otherwise the view is shown, and
                    // the ids of the non-null items are passed to ObjectVisitReporter.reportVisits
                    // with 3.
                    if (contents == null || contents.size() == 0){
                        binding.rvSlideView.setVisibility(View.GONE);
                    }else {
                        binding.rvSlideView.setVisibility(View.VISIBLE);
                        List<NodeContentBean> items = contents;
                        List<String> mIds = new ArrayList<String>();
                        for (Iterator<NodeContentBean> iterator = items.iterator(); iterator.hasNext(); ) {
                            NodeContentBean next =  iterator.next();
                            if(next == null){
                                continue;
                            }
                            mIds.add(next.getId());
                        }
                        ObjectVisitReporter.reportVisits(mIds, 3);
                    }
                }
            }

            @Override
            public void failed(String message) {

            }
        });
    }
}
