// Stand-in for the zhpan indicator library (com.zhpan.indicator), which no registry serves: written
// from the app's calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.drawer.BaseDrawer;
import com.zhpan.indicator.drawer.CircleDrawer;
import com.zhpan.indicator.drawer.RectDrawer;
import com.zhpan.indicator.enums.IndicatorStyle;

/**
 * The indicator that draws its slots itself, in the shape its options' style names.
 */
public class IndicatorView extends BaseIndicatorView {
    private BaseDrawer mDrawer;
    private int mDrawerStyle = -1;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indicator attributes set in XML through attrs are never read here; only the slot width
        // and gap get defaults, 8 dp each. The library's IndicatorView applies its own XML
        // attributes, such as colours, style and slide mode, when it is built.
        float density = context.getResources().getDisplayMetrics().density;
        getIndicatorOptions().setSliderWidth(8 * density);
        getIndicatorOptions().setSliderGap(8 * density);
    }

    private BaseDrawer drawer() {
        int style = getIndicatorOptions().getIndicatorStyle();
        if (mDrawer == null || style != mDrawerStyle) {
            mDrawerStyle = style;
            mDrawer = style == IndicatorStyle.CIRCLE ? new CircleDrawer(getIndicatorOptions())
                    : new RectDrawer(getIndicatorOptions(), style == IndicatorStyle.ROUND_RECT);
        }
        mDrawer.setIndicatorOptions(getIndicatorOptions());
        return mDrawer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = drawer().onMeasure();
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawer().onDraw(canvas);
        canvas.restore();
    }
}
