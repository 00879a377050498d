// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator.drawer;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zhpan.indicator.enums.IndicatorOrientation;
import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Lays the slots out in a row (normal width each, checked width for the current one, the gap
 * between) and paints them in the slide mode's way; subclasses give the shape of one slot.
 */
public abstract class BaseDrawer {
    protected IndicatorOptions mIndicatorOptions;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mRectF = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    protected BaseDrawer(IndicatorOptions indicatorOptions) {
        mIndicatorOptions = indicatorOptions;
    }

    public void setIndicatorOptions(IndicatorOptions indicatorOptions) {
        mIndicatorOptions = indicatorOptions;
    }

    /** Height of the row: the slider height, or the widest slot for circles. */
    protected float getSlotHeight() {
        return mIndicatorOptions.getSliderHeight();
    }

    private float maxWidth() {
        return Math.max(mIndicatorOptions.getNormalSliderWidth(), mIndicatorOptions.getCheckedSliderWidth());
    }

    /** Returns {width, height} for the page count, turned for a vertical indicator. */
    public int[] onMeasure() {
        IndicatorOptions o = mIndicatorOptions;
        int count = o.getPageSize();
        if (count <= 1 && !(count == 1 && o.getShowIndicatorOneItem())) return new int[]{0, 0};
        float length = (count - 1) * (o.getNormalSliderWidth() + o.getSliderGap()) + maxWidth();
        int w = (int) Math.ceil(length);
        int h = (int) Math.ceil(Math.max(getSlotHeight(), 1f));
        return o.getOrientation() == IndicatorOrientation.INDICATOR_VERTICAL ? new int[]{h, w} : new int[]{w, h};
    }

    public void onDraw(Canvas canvas) {
        IndicatorOptions o = mIndicatorOptions;
        int count = o.getPageSize();
        if (count <= 1 && !(count == 1 && o.getShowIndicatorOneItem())) return;
        if (o.getOrientation() == IndicatorOrientation.INDICATOR_VERTICAL) {
            canvas.save();
            canvas.rotate(90, 0, 0);
            canvas.translate(0, -getSlotHeight());
        }
        int current = Math.min(o.getCurrentPosition(), count - 1);
        int next = (current + 1) % count;
        float progress = o.getSlideProgress();
        int mode = o.getSlideMode();
        boolean blend = mode == IndicatorSlideMode.SCALE || mode == IndicatorSlideMode.COLOR;
        float normalW = o.getNormalSliderWidth();
        float checkedW = o.getCheckedSliderWidth();
        float[] lefts = new float[count];
        float[] widths = new float[count];
        float x = 0;
        for (int i = 0; i < count; i++) {
            float w = normalW;
            int color = o.getNormalSliderColor();
            if (mode == IndicatorSlideMode.NORMAL && i == current) {
                w = checkedW;
                color = o.getCheckedSliderColor();
            } else if (blend && (i == current || i == next)) {
                float f = i == current ? 1 - progress : progress;
                if (mode == IndicatorSlideMode.SCALE) w = normalW + (checkedW - normalW) * f;
                color = (int) mArgbEvaluator.evaluate(f, o.getNormalSliderColor(), o.getCheckedSliderColor());
            }
            lefts[i] = x;
            widths[i] = w;
            mPaint.setColor(color);
            drawSlot(canvas, x, w);
            x += w + o.getSliderGap();
        }
        if (mode == IndicatorSlideMode.SMOOTH || mode == IndicatorSlideMode.WORM) {
            float distance = lefts[next] - lefts[current];
            float left;
            float right;
            if (mode == IndicatorSlideMode.SMOOTH) {
                left = lefts[current] + distance * progress;
                right = left + checkedW;
            } else {
                left = lefts[current] + distance * Math.max(0f, progress * 2 - 1);
                right = lefts[current] + checkedW + distance * Math.min(1f, progress * 2);
            }
            mPaint.setColor(o.getCheckedSliderColor());
            drawSlider(canvas, left, right - left);
        }
        if (o.getOrientation() == IndicatorOrientation.INDICATOR_VERTICAL) canvas.restore();
    }

    /** Draws one resting slot of the given width, starting at left. */
    protected abstract void drawSlot(Canvas canvas, float left, float width);

    /** Draws the moving checked slider; by default the same shape as a slot. */
    protected void drawSlider(Canvas canvas, float left, float width) {
        drawSlot(canvas, left, width);
    }
}
