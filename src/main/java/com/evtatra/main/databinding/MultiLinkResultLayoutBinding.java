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
 * Link result screen; same shape and parameter order as MultiNodeResultLayoutBinding.
 */
public final class MultiLinkResultLayoutBinding implements ViewBinding {

    public MultiLinkResultLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TOYEmptyLayout emptyLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull ActivityMultiSearchSkeletonBinding skeletonBinding, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.skeletonBinding = skeletonBinding;
        this.refreshLayout = refreshLayout;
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
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
}
