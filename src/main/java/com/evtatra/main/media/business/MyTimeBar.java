/*
 * A custom View that draws the time bar from three longs in milliseconds: duration, position and
 * bufferedPosition. Each setter stores its value and calls update, which turns the values into
 * fractions and invalidates, and onDraw paints those fractions. Touches set position from the x
 * coordinate through positionAt and report it through the listener.
 */
package com.evtatra.main.media.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The video's progress bar: a thin track with the buffered and the played part over it and a
 * round scrubber at the play position. Dragging along it scrubs; the listener is told the
 * position under the finger while dragging and where the drag stopped.
 */
public class MyTimeBar extends View {

    /** Told the scrub positions, in milliseconds. */
    public interface OnScrubListener {
        void onScrubStart(MyTimeBar timeBar, long position);

        void onScrubMove(MyTimeBar timeBar, long position);

        void onScrubStop(MyTimeBar timeBar, long position);
    }

    /**
     * Field initializers can call getResources because they run after the superclass constructor.
     */
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * 2 dp and 6 dp in pixels: with density 3 the track is 6 px high and the scrubber has an 18 px
     * radius.
     */
    private final float barHeight = 2 * density;
    private final float scrubberRadius = 6 * density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private long duration;
    private long position;
    private long bufferedPosition;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it also enlarges the scrubber in
     * onDraw.
     */
    private boolean scrubbing;
    private OnScrubListener listener;

    /** Fractions of the bar, 0 to 1, worked out by update. */
    private float playedFraction;
    private float bufferedFraction;

    public MyTimeBar(Context context) {
        this(context, null);
    }

    public MyTimeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTimeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        bufferedPaint.setColor(Color.parseColor("#80FFFFFF"));
        playedPaint.setColor(Color.WHITE);
        scrubberPaint.setColor(Color.WHITE);
    }

    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        update(false);
    }

    /** The play position; ignored while the user is scrubbing, so the bar does not jump back. */
    public void setPosition(long position) {
        if (scrubbing) {
            return;
        }
        this.position = position;
        update(false);
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        update(false);
    }

    /**
     * Works the drawn parts out again from the duration and positions and redraws; fromUser is
     * true when the position moved under the user's finger.
     */
    public void update(boolean fromUser) {
        if (duration > 0) {
            // Position 30000 of duration 120000 gives 0.25, and a buffered position past the
            // duration is clamped to 1.
            playedFraction = Math.max(0f, Math.min(1f, (float) position / duration));
            bufferedFraction = Math.max(0f, Math.min(1f, (float) bufferedPosition / duration));
        } else {
            playedFraction = 0f;
            bufferedFraction = 0f;
        }
        // Only moves are reported here; the start and the stop are reported from onTouchEvent.
        if (fromUser && listener != null) {
            listener.onScrubMove(this, position);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the whole scrubber: with an 18 px radius and no padding this is 36 px,
        // limited by the parent's spec.
        int height = (int) (scrubberRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        // The bar is inset by the radius at each end, so the scrubber circle stays inside the view
        // at fractions 0 and 1.
        return getPaddingLeft() + scrubberRadius;
    }

    private float barWidth() {
        // Taking the max with 0 keeps a view narrower than its padding and scrubber from getting a
        // negative width.
        return Math.max(0f, getWidth() - getPaddingRight() - scrubberRadius - barLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float top = cy - barHeight / 2;
        float bottom = cy + barHeight / 2;
        float left = barLeft();
        float width = barWidth();
        // The parts are drawn in the order track, buffered, played, so each later part covers the
        // one before it.
        canvas.drawRect(left, top, left + width, bottom, trackPaint);
        canvas.drawRect(left, top, left + width * bufferedFraction, bottom, bufferedPaint);
        canvas.drawRect(left, top, left + width * playedFraction, bottom, playedPaint);
        // The scrubber is three quarters of full size when idle and full size while scrubbing.
        float radius = scrubbing ? scrubberRadius : scrubberRadius * 0.75f;
        canvas.drawCircle(left + width * playedFraction, cy, radius, scrubberPaint);
    }

    private long positionAt(float x) {
        float width = barWidth();
        // An unmeasured bar or a zero duration maps every touch to 0.
        if (width <= 0 || duration <= 0) {
            return 0;
        }
        // With barLeft 18, width 300 and x 168 the fraction is 0.5, which with duration 120000
        // gives position 60000; touches past either end clamp to 0 or to the duration.
        float fraction = Math.max(0f, Math.min(1f, (x - barLeft()) / width));
        return (long) (fraction * duration);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture never comes here, so a bar
        // without a duration cannot be scrubbed.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                // Keeps parents from taking the drag as a scroll of their own.
                getParent().requestDisallowInterceptTouchEvent(true);
                position = positionAt(event.getX());
                if (listener != null) {
                    listener.onScrubStart(this, position);
                }
                // Called with false, so the start is reported once through onScrubStart and not
                // again as a move.
                update(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                position = positionAt(event.getX());
                update(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrubbing = false;
                // The release point, not the last move, is the final position handed to
                // onScrubStop.
                position = positionAt(event.getX());
                update(false);
                if (listener != null) {
                    listener.onScrubStop(this, position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
