/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), written from the app's uses (a view in
 * PopExploreMusicBinding, shown and hidden by visibility): draws the default indicator, three
 * pulsing dots, and animates only while it is attached and visible.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AVLoadingIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mFraction;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is always white, and the indicatorName and indicatorColor XML attributes the
        // library reads are ignored; only the ball-pulse dots are drawn.
        mPaint.setColor(Color.WHITE);
        mAnimator.setDuration(750);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    private void updateAnimation() {
        boolean run = isAttachedToWindow() && isShown();
        if (run && !mAnimator.isStarted()) mAnimator.start();
        else if (!run && mAnimator.isStarted()) mAnimator.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float space = 4f;
        float radius = (Math.min(getWidth(), getHeight()) - space * 2) / 6f;
        float cy = getHeight() / 2f;
        float x = getWidth() / 2f - radius * 2 - space;
        for (int i = 0; i < 3; i++) {
            // each dot shrinks and grows once a cycle, a third of a cycle after the one before
            float phase = (mFraction + i / 3f) % 1f;
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(x + i * (radius * 2 + space), cy, radius * scale, mPaint);
        }
    }
}
