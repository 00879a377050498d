/*
 * Wraps the toy_flowlayout layout, whose root is itself a FlowLayoutScrollView, so no child
 * lookups take place and both fields point at the same view. Every factory casts the inflated or
 * given root directly, and a root of another type throws ClassCastException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.FlowLayoutScrollView;

import java.util.Objects;

/**
 * FlowLayoutScrollView控件
 */
public final class ToyFlowlayoutBinding implements ViewBinding {
    @NonNull
    public final FlowLayoutScrollView rootView;

    @NonNull
    public final FlowLayoutScrollView scrollView;

    public ToyFlowlayoutBinding(@NonNull FlowLayoutScrollView rootView,
                                @NonNull FlowLayoutScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.toy_flowlayout, parent, false);
        // The two-argument inflate never attaches to parent; parent only supplies layout params. A
        // null result fails with a NullPointerException whose message is rootView.
        Objects.requireNonNull(root, "rootView");
        FlowLayoutScrollView flowLayoutScrollView = (FlowLayoutScrollView) root;
        // Passing the one cast view twice keeps rootView and scrollView identical, so the root and
        // the scroll view are the same object.
        return new ToyFlowlayoutBinding(flowLayoutScrollView, flowLayoutScrollView);
    }

    @NonNull
    public static ToyFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload, not the two-argument one, so the binding is built
        // through bind.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToyFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toy_flowlayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToyFlowlayoutBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView even though
        // the parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FlowLayoutScrollView scrollView = (FlowLayoutScrollView) rootView;
        return new ToyFlowlayoutBinding((FlowLayoutScrollView) rootView, scrollView);
    }
}
