/*
 * Lets the user drag this layout down and back up with a vertical finger gesture, then on release
 * animates it either back to the top or most of the way down. onInterceptTouchEvent records the
 * start point at ACTION_DOWN and claims the gesture once a drag qualifies. onTouchEvent then moves
 * the view with setY, and ACTION_UP hands the animation to an IntroAnimationUpdater. The vertical
 * offset from getY() is the shared state, with 0 meaning fully shown. lastTouchY is advanced on
 * every handled move, so each step applies only the new distance.
 */
package com.evtatra.main.explore.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import explore.guide.InterceptChecker;
import explore.guide.IntroAnimationUpdater;

public class SlideContentLayout1 extends RelativeLayout {
    public SlideContentLayout1(Context context) {
        this(context, null);
    }

    public SlideContentLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SlideContentLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float lastTouchY;
    public VelocityTracker velocityTracker;
    public int layoutHeight;
    /**
     * Resting offset: every comparison and the upward clamp treat a Y of 0 as the fully shown
     * position.
     */
    public static final int STATE_NONE = 0;

    /**
     * Consulted only for downward drags while the view sits at Y 0; when it is null, such drags go
     * through.
     */
    public InterceptChecker interceptChecker;
    public boolean laidOut = false;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = ev.getRawY();
                if (velocityTracker == null) {
                    // The tracker is created here and used unchecked in onTouchEvent, so moves
                    // there rely on a DOWN having passed through this method first.
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float slideY = ev.getRawY() - lastTouchY;
                //向下滑动
                if ((slideY > 0) && (Math.abs(slideY)) > 2) {
                    //列表滑动状态
                    boolean isListStop = interceptChecker == null || interceptChecker.canIntercept();
                    if (isListStop && getY() == 0
                        ) {
                        lastTouchY = ev.getRawY();
                        return true;
                    } else if (getY() > STATE_NONE) {
                        lastTouchY = ev.getRawY();
                        return true;
                    }
                }
                //向上滑动
                if ((slideY < 0) && (Math.abs(slideY)) > 2) {
                    if (getY() > STATE_NONE) {
                        lastTouchY = ev.getRawY();
                        return true;
                    }
                }
            }
            break;
            default:
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !laidOut) {
            // Captured only on the first changed layout; setY moves the view without changing its
            // bounds, so later relayouts keep this height.
            layoutHeight = b - t;
            laidOut = true;
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(ev);
                //计算1秒内上次滑动距离,作为速度
                velocityTracker.computeCurrentVelocity(1000);
                float slideY = ev.getRawY() - lastTouchY;
                //滑动View
                //向下滑动
                if ((slideY > 0) && (Math.abs(slideY)) > 2) {
                    if (getY() >= STATE_NONE) {
                        lastTouchY = ev.getRawY();
                        setY(getY() + slideY);
                        requestLayout();
                        return true;
                    }
                }
                //向上滑动
                if ((slideY < 0) && (Math.abs(slideY)) > 2) {
                    if (getY() > STATE_NONE) {
                        lastTouchY = ev.getRawY();
                        // Downward moves have no limit, but upward moves clamp at 0: at Y 30, an
                        // upward slide of 50 sets Y to 0, not -20.
                        if (getY() - Math.abs(slideY) < STATE_NONE) {
                            setY(STATE_NONE);
                        } else {
                            setY(getY() - Math.abs(slideY));
                        }
                        requestLayout();
                        return true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                velocityTracker.getYVelocity();
                //取消
                boolean isAnimDismiss = (getY() > layoutHeight / 4f);
                float dy;
                if (isAnimDismiss) {
                    dy = layoutHeight - getY() - 100;
                } else {
                    dy = -getY();
                }
                float startY = getY();
                ValueAnimator animator = ValueAnimator.ofFloat(0, dy);
                animator.addUpdateListener(new IntroAnimationUpdater(this, startY, isAnimDismiss));
                animator.setDuration(300);
                animator.start();
                if (velocityTracker != null) {
                    // Recycled on release so that the next ACTION_DOWN obtains a fresh tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setInterceptChecker(InterceptChecker checker) {
        interceptChecker = checker;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public DismissCallback dismissCallback;

    public void setOnDialogDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }
}
