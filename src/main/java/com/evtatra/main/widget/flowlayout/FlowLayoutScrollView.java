/*
 * Builds one child view per adapter item, measures the children into wrapped rows, and places them
 * in the same rows at layout. onMeasure also records contentHeight, the full height of all rows
 * plus padding. maxScroll compares that height with the view's to decide whether touch scrolling
 * is allowed and how far it goes. Vertical drags are claimed in onInterceptTouchEvent once they
 * pass the touch slop, then followed in onTouchEvent by changing scrollY, so the children never
 * move in layout.
 */
package com.evtatra.main.widget.flowlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

/**
 * Lays its adapter's tags out in rows, left to right, starting a new row when a tag would pass
 * the right edge; tag margins are kept. When the rows are taller than the view, they scroll
 * vertically with a drag. The tags are made again whenever the adapter reports its data changed.
 */
public class FlowLayoutScrollView extends ViewGroup {

    /**
     * The adapter whose data-change listener this view currently owns.
     */
    private FlowLayoutAdapter<?> adapter;
    private final int touchSlop;
    /**
     * Height of all rows with padding, from the last measure; it can exceed the measured height,
     * and the difference is what scrolls.
     */
    private int contentHeight;
    /**
     * downY is where the gesture began, for the slop test; lastY is the previous y, for
     * step-by-step scrolling.
     */
    private float downY;
    private float lastY;
    private boolean dragging;

    public FlowLayoutScrollView(@NonNull Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlowLayoutAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        // The old adapter's listener is cleared so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(() -> {
                createTags();
                return Unit.INSTANCE;
            });
        }
        // Builds the tags now, or only empties the view when adapter is null.
        createTags();
    }

    private void createTags() {
        // Every change rebuilds all tag views from scratch; no view is reused.
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                FlowLayoutAdapter.FlowLayoutViewHolder holder = adapter.createViewHolder(this, i);
                adapter.bindViewHolder(holder, i);
                addView(holder.getItemView());
            }
        }
        // Back to the top, since the new content may be shorter than the old scroll position.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, and all tags share one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Height is unlimited so each tag takes its natural height; the width spec still caps
            // a tag at the available width.
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag starts a new row only when the row already holds one, so a tag wider than
            // maxWidth sits alone on its own row. With maxWidth 300 and tags 120, 120 and 100
            // wide, the third starts row two, since 240 + 100 is over 300.
            if (rowWidth > 0 && rowWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Closes the last row, which the loop never finishes.
        usedWidth = Math.max(usedWidth, rowWidth);
        height += rowHeight;
        contentHeight = height + getPaddingTop() + getPaddingBottom();
        // Under an AT_MOST or EXACTLY height the view can be shorter than contentHeight; the rest
        // is reached by scrolling.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right bound for the wrap test; it equals onMeasure's maxWidth when the view gets the
        // width it was measured against.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as in onMeasure, so rows break at the same tags.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins lie inside each tag's slot, so the view starts after its left and top
            // margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    /** How far the rows can scroll: what they stand taller than the view. */
    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a vertical move past the slop, and only when there is something to scroll,
                // takes the gesture from the tags.
                if (maxScroll() > 0 && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // The slop distance is not applied as a scroll, so the content does not jump
                    // on takeover.
                    lastY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // With nothing to scroll the down is left unhandled and the gesture passes on;
                // otherwise this view keeps it.
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up raises scrollY: from 50 with lastY 400 and y 380 the target
                // is 70, then it is clamped between 0 and maxScroll.
                int target = (int) (getScrollY() + lastY - event.getY());
                scrollTo(0, Math.max(0, Math.min(maxScroll(), target)));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Margin params are required, because measure and layout cast every child's params to
        // MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies width and height from params of another kind; margins start at 0.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
