package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.search.widget.SearchFlowLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Label result screen uses a SearchFlowLayout in place of a RecyclerView for its items.
 */
public final class MultiLabelResultLayout2Binding implements ViewBinding {

    public MultiLabelResultLayout2Binding(@NonNull ConstraintLayout rootLayout, @NonNull SearchFlowLayout flowLayout, @NonNull TOYEmptyLayout emptyLayout, @NonNull ActivityMultiSearchSkeletonBinding skeletonBinding, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.flowLayout = flowLayout;
        this.emptyLayout = emptyLayout;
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
    public final SearchFlowLayout flowLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;
}
