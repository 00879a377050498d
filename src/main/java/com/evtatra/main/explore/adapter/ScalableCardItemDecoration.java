/*
 * Pads the first and last items of a list so that each can scroll to the middle of the
 * RecyclerView, which centered, snapping cards need. For those two positions it finds the parent
 * size and, if needed, measures the child along the scroll axis. It then puts the leftover space
 * before the first item or after the last one, and all other items get no offset.
 */
package com.evtatra.main.explore.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ScalableCardItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        // During a removal animation the adapter position is NO_POSITION, so the old position
        // keeps the edge padding stable.
        int adapterPosition = vh.getAdapterPosition() == RecyclerView.NO_POSITION ? vh.getOldPosition() : vh.getAdapterPosition();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        if (adapterPosition != 0 && adapterPosition != itemCount - 1) {//仅对第一个或者最后一个做处理
            return;
        }
        boolean verticalScrollContent = layoutManager.canScrollVertically();
        // 当前 view 在 parent 容器中中的 position
        int pos = parent.getChildAdapterPosition(view);
        // 容器的宽高
        int parentWidth = parent.getMeasuredWidth();
        int parentHeight = parent.getMeasuredHeight();
        // Before layout the measured size can be 0, so the current size is used instead.
        if (parentWidth == 0) parentWidth = parent.getWidth();
        if (parentHeight == 0) parentHeight = parent.getHeight();//需要对高宽值进行判空并赋值
        int parentSize = verticalScrollContent ? parentHeight : parentWidth;
        int parentMiddle = parentSize / 2;//取容器宽高的一半，用于定位第一个或最后一个itemView的偏移位置
        // 根据横竖滚动方向决定获取 view 的高度还是宽度
        int childSize = verticalScrollContent ? view.getMeasuredHeight() : view.getMeasuredWidth();
        // A child that has not been measured yet is measured with the same specs the layout
        // manager would use, so the offset matches its final size.
        if (childSize == 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentWidth, layoutManager.getWidthMode(), parent.getPaddingLeft() + parent.getPaddingRight(), layoutParams.width, layoutManager.canScrollHorizontally());
            int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentHeight, layoutManager.getHeightMode(), parent.getPaddingTop() + parent.getPaddingBottom(), layoutParams.height, layoutManager.canScrollVertically());
            view.measure(childWidthSpec, childHeightSpec);
            childSize = verticalScrollContent ? view.getMeasuredHeight() : view.getMeasuredWidth();
        }
        // For a 1080 px parent and an 800 px card, value1 = 540 − 400 = 140 and value2 = 1080 −
        // 940 = 140. With a 1081 px parent, value2 becomes 141 and absorbs the odd pixel.
        int value1 = parentMiddle - (childSize / 2);//一半容器尺寸，减去自身的一半
        int value2 = parentSize - (childSize + value1);
        // 第一个使用 value1，其余使用 value2，根据 pos 来匹配
        if (pos != 0) {
            value1 = value2;
        }
        // 仅对第一个或者最后一个做偏移处理，第一个的左或上偏移，最后一个的右或下偏移，根据 adapterPosition 来匹配
        if (layoutManager.canScrollVertically()) {//竖向
            if (adapterPosition == 0) {
                outRect.set(0, value1, 0, 0);
            } else if (adapterPosition == itemCount - 1) {
                outRect.set(0, 0, 0, value1);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (adapterPosition == 0) {
                outRect.set(value1, 0, 0, 0);
            } else if (adapterPosition == itemCount - 1) {
                outRect.set(0, 0, value1, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

}
