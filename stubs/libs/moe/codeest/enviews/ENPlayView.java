/*
 * Stand-in for codeest ENViews (moe.codeest.enviews): the animated play/pause button, written from
 * the app's calls (MyCoverVideoPlayer) and the GSYVideoPlayer stand-in. Draws a ring with a play
 * triangle that turns into two pause bars on play() and back on pause().
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mCurrentState = STATE_PAUSE;
    private int mDuration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float mFraction = 0f;
    private ValueAnimator mAnimator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * Colour and stroke are fixed here, and the attribute set only goes to View; codeest's
     * ENPlayView takes its line colours and line width from layout attributes.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /** Shows the playing state: the triangle turns into pause bars. */
    public void play() {
        if (mCurrentState == STATE_PLAY) return;
        mCurrentState = STATE_PLAY;
        animateTo(1f);
    }

    /** Shows the paused state: the bars turn back into the play triangle. */
    public void pause() {
        if (mCurrentState == STATE_PAUSE) return;
        mCurrentState = STATE_PAUSE;
        animateTo(0f);
    }

    private void animateTo(float end) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mFraction, end);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f * 0.9f;
        float cx = w / 2f, cy = h / 2f;
        float stroke = r / 10f;
        mPaint.setStrokeWidth(stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(255);
        canvas.drawCircle(cx, cy, r, mPaint);
        float s = r * 0.45f;
        // play triangle, fading out as the fraction grows
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        mPath.reset();
        mPath.moveTo(cx - s * 0.6f, cy - s);
        mPath.lineTo(cx + s, cy);
        mPath.lineTo(cx - s * 0.6f, cy + s);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        // pause bars, fading in
        mPaint.setAlpha((int) (255 * mFraction));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke * 1.5f);
        canvas.drawLine(cx - s * 0.45f, cy - s * 0.8f, cx - s * 0.45f, cy + s * 0.8f, mPaint);
        canvas.drawLine(cx + s * 0.45f, cy - s * 0.8f, cx + s * 0.45f, cy + s * 0.8f, mPaint);
    }
}
