/*
 * Clips what this FrameLayout draws to a rectangle with independently rounded corners. The
 * constructor reads the four radii from RadiusCardView attributes, each defaulting to 0. On every
 * pass, onDraw rebuilds one reused Path from the current drawing rect and clips the canvas to it.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evtatra.main.R;

/**
 * shadow layout 带圆角的FrameLayout
 *
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context,null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = a.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0);
        topRightRadius = a.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0);
        bottomRightRadius = a.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0);
        bottomLeftRadius = a.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0);
        // Giving the layout a background drawable makes this ViewGroup run onDraw, which it
        // otherwise skips, so without it the clip below would never be applied.
        setBackground(new ColorDrawable());
        clipPath = new Path();
        // The bounds start from the drawing rect at construction time and are refreshed on
        // each draw.
        roundRectBounds = getRectF();
        a.recycle();
    }


    public Path clipPath;
    public RectF roundRectBounds;

    /**
     * 左上角半径
     */
    public float topLeftRadius;
    /**
     * 右上角半径
     */
    public float topRightRadius;
    /**
     * 右下角半径
     */
    public float bottomRightRadius;
    /**
     * 左下角半径
     */
    public float bottomLeftRadius;


    private RectF getRectF() {
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        return new RectF(drawingRect);
    }



    @Override
    public final void onDraw(Canvas canvas) {
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left;
        // each corner uses one value for both, so a radius of 12 gives a circular 12 px arc.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        // Recomputed on each draw so that size changes and scrolling are followed; getDrawingRect
        // includes the scroll offset.
        roundRectBounds = getRectF();
        clipPath.reset();
        clipPath.addRoundRect(roundRectBounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

}
