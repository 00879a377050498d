/*
 * RecyclerView smooth scroller that scrolls at a fixed per-pixel speed and ends with the target
 * item aligned to the top edge.
 */
package com.evtatra.main.explore;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 重写滚动速度
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public final Context context;

    public LinearTopSmoothScroller(Context context) {
        super(context);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // When both densities match (for example 3.0), the result is 0.09/3 = 0.03 ms per pixel,
        // so a 1000 px scroll takes about 30 ms.
        float density = context.getResources().getDisplayMetrics().density;
        // 每像素耗时按屏幕密度换算，取 0.03 以加快滚动
        return (0.03f * density) / displayMetrics.density;
    }

    /**
     * 滚动后，item置顶
     */
    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
