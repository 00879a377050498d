/*
 * Binds multi_article_result_layout: a ConstraintLayout root with an empty-state layout, a
 * RecyclerView, an included skeleton layout, a SmartRefreshLayout and a TextView. inflate inflates
 * the layout without attaching, attaches on request and calls bind. bind resolves the children by
 * id and wraps the included layout in ActivityMultiSearchSkeletonBinding before finishing the
 * remaining lookups. A missing child aborts with a NullPointerException that names its id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class MultiArticleResultLayoutBinding implements ViewBinding {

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
    /**
     * A nested binding built from the include root found under R.id.skeleton_binding, not a View.
     */
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;

    @NonNull
    public static MultiArticleResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; attaching happens here, so bind sees the same
     * root either way. A non-null parent is needed when attachToParent is true.
     */
    @NonNull
    public static MultiArticleResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_article_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiArticleResultLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.skeleton_binding;
            View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBinding == null) {
                break missingId;
            }

            // The nested bind runs in the middle of the sequence, before refresh_layout and
            // textView are checked. An exception from it therefore takes precedence over a later
            // missing id, and it is not caught here.
            ActivityMultiSearchSkeletonBinding binding_skeletonBinding = ActivityMultiSearchSkeletonBinding.bind(skeletonBinding);

            // Example: everything up to the skeleton is present but refresh_layout is absent. The
            // nested binding is built and then dropped, and the thrown message names
            // refresh_layout.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting the root last means a non-ConstraintLayout root only fails once all five
            // children were found.
            return new MultiArticleResultLayoutBinding((ConstraintLayout) rootView, emptyLayout,
                    recyclerView, binding_skeletonBinding, refreshLayout, textView);
        }
        // Reached only by a break, so id always names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
