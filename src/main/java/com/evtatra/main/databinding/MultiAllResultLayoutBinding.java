/*
 * Binds multi_all_result_layout: a ConstraintLayout root with four search-result section layouts,
 * an empty-state layout, a NestedScrollView and an included skeleton layout wrapped in its own
 * ActivityMultiSearchSkeletonBinding. Inflating goes through bind, which looks the children up by
 * id in a fixed order and wraps the include's root with the nested binding. Only then does it
 * build this binding. Any child not found ends the search and throws a NullPointerException naming
 * that id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.activity.NewConnectionAbstractLayout;
import com.evtatra.main.search.activity.NewContentAbstractLayout;
import com.evtatra.main.search.activity.NewFragmentAbstractLayout;
import com.evtatra.main.search.activity.NewLabelAbstractLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class MultiAllResultLayoutBinding implements ViewBinding {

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
    /**
     * A nested binding object rather than a View, built from the view found under
     * R.id.skeleton_binding.
     */
    @NonNull
    public final ActivityMultiSearchSkeletonBinding skeletonBinding;

    @NonNull
    public static MultiAllResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by an explicit addView after inflation, so the inflater never attaches. A
     * null parent with attachToParent true throws.
     */
    @NonNull
    public static MultiAllResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_all_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiAllResultLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Order matters for error reporting: the first absent id in this sequence is the one
            // named, and later ids are not checked.
            id = R.id.contentLayout;
            NewContentAbstractLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fragmentLayout;
            NewFragmentAbstractLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            id = R.id.labelLayout;
            NewLabelAbstractLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.connectionLayout;
            NewConnectionAbstractLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectionLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This id marks an included layout; the found view is its root, located like any other
            // child.
            id = R.id.skeleton_binding;
            View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBinding == null) {
                break missingId;
            }

            // The nested bind runs only after the include root is found. Any exception it throws
            // passes out of this method unchanged, since nothing here catches it.
            ActivityMultiSearchSkeletonBinding binding_skeletonBinding = ActivityMultiSearchSkeletonBinding.bind(skeletonBinding);

            // The root cast happens last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after every child lookup succeeded.
            return new MultiAllResultLayoutBinding((ConstraintLayout) rootView, contentLayout,
                    fragmentLayout, labelLayout, connectionLayout, emptyLayout, scrollView,
                    binding_skeletonBinding);
        }
        // Example: if scrollView is missing, id equals R.id.scrollView here and skeleton_binding
        // is never searched. The message carries scrollView's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
