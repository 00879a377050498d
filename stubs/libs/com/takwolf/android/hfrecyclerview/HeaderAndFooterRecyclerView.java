/*
 * Stand-in for takwolf hfrecyclerview (com.takwolf.android.hfrecyclerview), written from the app's
 * calls: a RecyclerView whose adapter is wrapped in a ProxyAdapter that shows the header container
 * (a vertical LinearLayout holding the added header views) as the first row.
 */
package com.takwolf.android.hfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only headers are supported here, with no footer views or footer container as in the library.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {

    private final LinearLayout mHeaderContainer;

    public HeaderAndFooterRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getHeaderContainer() {
        return mHeaderContainer;
    }

    public void addHeaderView(View view) {
        mHeaderContainer.addView(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ProxyAdapter(mHeaderContainer, adapter));
    }
}
