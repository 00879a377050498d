package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.search.activity.NewConnectionAbstractLayout;
import com.evtatra.main.search.activity.NewContentAbstractLayout;
import com.evtatra.main.search.activity.NewFragmentAbstractLayout;
import com.evtatra.main.search.activity.NewLabelAbstractLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Groups the four abstract result sections, the empty view, the scroll container and a nested
 * skeleton binding for the combined search result screen.
 */
public final class MultiAllResultLayoutBinding implements ViewBinding {

    /**
     * skeletonBinding is a whole nested binding, not a view, so its own getRoot gives the
     * skeleton's root.
     */
    public MultiAllResultLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull NewContentAbstractLayout contentLayout, @NonNull NewFragmentAbstractLayout fragmentLayout, @NonNull NewLabelAbstractLayout labelLayout, @NonNull NewConnectionAbstractLayout connectionLayout, @NonNull TOYEmptyLayout emptyLayout, @NonNull NestedScrollView scrollView, @NonNull ActivityMultiSearchSkeletonBinding skeletonBinding) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.fragmentLayout = fragmentLayout;
        this.labelLayout = labelLayout;
        this.connectionLayout = connectionLayout;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.skeletonBinding = skeletonBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NewContentAbstractLayout contentLayout;
    @NonNull
    public final NewFragmentAbstractLayout fragmentLayout;
    @NonNull
    public final NewLabelAbstractLayout labelLayout;
    @NonNull
    public final NewConnectionAbstractLayout connectionLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
}
