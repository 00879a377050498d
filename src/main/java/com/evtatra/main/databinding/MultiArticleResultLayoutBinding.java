package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Article result screen: the list sits in recyclerView under refreshLayout, with emptyLayout and
 * the skeleton as alternative states.
 */
public final class MultiArticleResultLayoutBinding implements ViewBinding {

    /**
     * Parameter order differs from the link and node bindings, where textView comes before
     * recyclerView.
     */
    public MultiArticleResultLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull ActivityMultiSearchSkeletonBinding skeletonBinding, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.skeletonBinding = skeletonBinding;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;
}
