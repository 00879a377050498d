/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), written from the
 * app's calls (ToyItemDecoration): an ItemDecoration that asks getDivider for each item's four side
 * lines, makes room for those it has and draws them in their colours.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float mDensity;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** The side lines of the item at itemPosition. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_SideLine line) {
        // A line that is present is at least one pixel, e.g. 0.2dp at density 2 rounds to 0 and
        // becomes 1; the library's own dp conversion can give 0 there.
        return line != null && line.isHave ? Math.max(1, Math.round(line.widthDp * mDensity)) : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        Y_Divider divider = getDivider(position);
        outRect.set(px(divider.left), px(divider.top), px(divider.right), px(divider.bottom));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Y_Divider divider = getDivider(position);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int l = child.getLeft() - lp.leftMargin, t = child.getTop() - lp.topMargin;
            int r = child.getRight() + lp.rightMargin, b = child.getBottom() + lp.bottomMargin;
            drawVertical(c, divider.left, l - px(divider.left), t, b);
            drawVertical(c, divider.right, r, t, b);
            drawHorizontal(c, divider.top, t - px(divider.top), l, r);
            drawHorizontal(c, divider.bottom, b, l, r);
        }
    }

    private void drawVertical(Canvas c, Y_SideLine line, int x, int top, int bottom) {
        int w = px(line);
        if (w == 0) return;
        mPaint.setColor(line.color);
        c.drawRect(x, top + line.startPaddingDp * mDensity, x + w, bottom - line.endPaddingDp * mDensity, mPaint);
    }

    private void drawHorizontal(Canvas c, Y_SideLine line, int y, int left, int right) {
        int h = px(line);
        if (h == 0) return;
        mPaint.setColor(line.color);
        c.drawRect(left + line.startPaddingDp * mDensity, y, right - line.endPaddingDp * mDensity, y + h, mPaint);
    }
}
