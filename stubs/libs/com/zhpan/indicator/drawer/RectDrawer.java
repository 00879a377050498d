// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Slots are bars of the slider height: square-cornered (dash) or with rounded ends (round rect).
 */
public class RectDrawer extends BaseDrawer {
    private final boolean mRound;

    public RectDrawer(IndicatorOptions indicatorOptions, boolean round) {
        super(indicatorOptions);
        mRound = round;
    }

    @Override
    protected void drawSlot(Canvas canvas, float left, float width) {
        float h = getSlotHeight();
        mRectF.set(left, 0, left + width, h);
        if (mRound) {
            canvas.drawRoundRect(mRectF, h / 2, h / 2, mPaint);
        } else {
            canvas.drawRect(mRectF, mPaint);
        }
    }
}
