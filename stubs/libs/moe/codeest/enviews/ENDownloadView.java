/*
 * Stand-in for codeest ENViews (moe.codeest.enviews): the loading/download indicator, written from
 * its callers (the GSYVideoPlayer stand-in shows it while a video prepares or buffers). start()
 * grows a ring and then spins an arc until reset().
 */
package moe.codeest.enviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCurrentState = STATE_PRE;
    private float mFraction;
    private ValueAnimator mAnimator;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Starts the loading animation: the ring grows in, then an arc spins until reset(). */
    public void start() {
        if (mAnimator != null) return;
        mCurrentState = STATE_PRE;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(400);
        mAnimator.addUpdateListener(a -> {
            mFraction = a.getAnimatedFraction();
            invalidate();
        });
        // Unlike codeest's ENDownloadView, whose start() plays a download animation that reaches a
        // finished state and reports it to a state listener, this one only grows the ring and then
        // spins the arc, with no progress and no end, until reset() or detach.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator != animation) return;
                mCurrentState = STATE_DOWNLOADING;
                spin();
            }
        });
        mAnimator.start();
    }

    private void spin() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mFraction = a.getAnimatedFraction();
            invalidate();
        });
        mAnimator.start();
    }

    /** Stops the animation and clears the view. */
    public void reset() {
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) animator.cancel();
        mCurrentState = STATE_PRE;
        mFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator == null) return;
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStrokeWidth(r / 8f);
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        if (mCurrentState == STATE_PRE) {
            mPaint.setAlpha((int) (255 * mFraction));
            canvas.drawCircle(cx, cy, r * mFraction, mPaint);
        } else {
            mPaint.setAlpha(80);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setAlpha(255);
            canvas.drawArc(mRect, 360f * mFraction - 90f, 90f, false, mPaint);
        }
    }
}
