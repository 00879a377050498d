/*
 * Binds multi_label_result_layout2: a ConstraintLayout root holding a SearchFlowLayout, an
 * empty-state layout, an included skeleton layout, a SmartRefreshLayout and a TextView. Both
 * inflate overloads go through bind, which finds the children by id in a fixed order. Partway
 * through, it wraps the include's root in an ActivityMultiSearchSkeletonBinding. The binding is
 * built only when every view is present, and the first missing id is reported in a
 * NullPointerException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.search.widget.SearchFlowLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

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
    /**
     * Bound from R.id.flow_layout. It is checked first, so it is named if absent regardless of the
     * other children.
     */
    @NonNull
    public final SearchFlowLayout flowLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    /**
     * A binding object for the include found under R.id.skeleton_binding rather than a View.
     */
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;

    @NonNull
    public static MultiLabelResultLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate passes false for attach, so the addView here is the only attach step. parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static MultiLabelResultLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_label_result_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiLabelResultLayout2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.flow_layout;
            SearchFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The include's root is located like any child. A null result takes the normal
            // missing-id path before the nested bind runs.
            id = R.id.skeleton_binding;
            View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBinding == null) {
                break missingId;
            }

            // Exceptions from the nested bind are not caught here and leave this method as they
            // are. refresh_layout and textView are checked only after it returns.
            ActivityMultiSearchSkeletonBinding binding_skeletonBinding = ActivityMultiSearchSkeletonBinding.bind(skeletonBinding);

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

            // The root is cast after every lookup, so a wrong root type is reported only when all
            // children exist.
            return new MultiLabelResultLayout2Binding((ConstraintLayout) rootView, flowLayout,
                    emptyLayout, binding_skeletonBinding, refreshLayout, textView);
        }
        // Example: flow, empty and skeleton views are found but refresh_layout is missing. The
        // break leaves id at R.id.refresh_layout and the message names it, while the nested
        // binding already built is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
