// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Slots are dots whose diameter is the slot width; a stretched worm is a pill.
 */
public class CircleDrawer extends BaseDrawer {
    public CircleDrawer(IndicatorOptions indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    protected float getSlotHeight() {
        return Math.max(mIndicatorOptions.getNormalSliderWidth(), mIndicatorOptions.getCheckedSliderWidth());
    }

    @Override
    protected void drawSlot(Canvas canvas, float left, float width) {
        canvas.drawCircle(left + width / 2, getSlotHeight() / 2, width / 2, mPaint);
    }

    @Override
    protected void drawSlider(Canvas canvas, float left, float width) {
        float d = mIndicatorOptions.getCheckedSliderWidth();
        float top = (getSlotHeight() - d) / 2;
        mRectF.set(left, top, left + width, top + d);
        canvas.drawRoundRect(mRectF, d / 2, d / 2, mPaint);
    }
}
