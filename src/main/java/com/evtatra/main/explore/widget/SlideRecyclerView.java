/*
 * A RecyclerView that shares one Scroller and one VelocityTracker among its rows.
 * onInterceptTouchEvent picks the touched row on ACTION_DOWN and decides on ACTION_MOVE whether
 * the gesture is a horizontal slide. Once it claims the gesture, onTouchEvent scrolls that row,
 * and on release it starts a snap that computeScroll steps through frame by frame. touchedItem is
 * the row the Scroller moves and openItem is the row left open; closeMenu, list scrolling and
 * setIsLateralSpreads all clear openItem.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose rows slide left to show a menu. A row's menu is the last child of the
 * row's root view, laid out past the row's right edge; a horizontal drag scrolls the row by up to
 * the menu's width, and on release the row snaps open past half the width (or on a fling to the
 * left) and closed otherwise. Only one row is open at a time: touching another row closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Snap time in milliseconds, used both for opening and for closing.
     */
    private static final int SNAP_DURATION = 200;
    /**
     * Measured in pixels per second, because the tracker is read with units of 1000.
     */
    private static final int MIN_FLING_VELOCITY = 600;

    /** Whether rows may slide at all; false makes this a plain list. */
    private boolean lateralSpreads = true;

    /**
     * The distance in pixels a finger must move before a drag counts as a slide rather than a tap.
     */
    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    /** The row being dragged or animated, and the open one once it settles open. */
    private View touchedItem;
    private View openItem;
    /**
     * Width of touchedItem's menu, set on ACTION_DOWN; a value of 0 rules out sliding for that
     * gesture.
     */
    private int menuWidth;
    /**
     * downX and downY anchor the slop test, while lastX is where the previous move left off, so
     * each move scrolls only by the distance since then.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True from the move that claims the gesture until release; while it is false, onTouchEvent
     * hands every event to the list.
     */
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setIsLateralSpreads(boolean lateralSpreads) {
        this.lateralSpreads = lateralSpreads;
        if (!lateralSpreads) {
            closeMenu();
        }
    }

    public boolean isMenuOpen() {
        return openItem != null && openItem.getScrollX() != 0;
    }

    /** Slides the open row back, if there is one. */
    public void closeMenu() {
        if (openItem != null && openItem.getScrollX() != 0) {
            // touchedItem is pointed at the open row so that computeScroll animates this row and
            // not the one touched last.
            touchedItem = openItem;
            // Scrolling by -scrollX ends at 0: a row at scrollX 180 slides from 180 to 0 over 200
            // ms.
            scroller.startScroll(openItem.getScrollX(), 0, -openItem.getScrollX(), 0, SNAP_DURATION);
            invalidate();
        }
        // Cleared at once, before the snap ends, so a touch during the snap is not treated as a
        // touch beside an open menu.
        openItem = null;
    }

    /** The width of the row's menu, 0 when the row has none. */
    private static int menuWidthOf(View item) {
        if (item instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) item;
            // A row whose root holds a content view and a 160 px menu gives 160; a single-child
            // row gives 0 and never slides.
            if (group.getChildCount() > 1) {
                return group.getChildAt(group.getChildCount() - 1).getWidth();
            }
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!lateralSpreads) {
            return super.onInterceptTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a snap ends it and jumps the row to the snap's end, so the row is
                // never left part-way.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (touchedItem != null) {
                        touchedItem.scrollTo(scroller.getFinalX(), 0);
                    }
                }
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                View item = findChildViewUnder(e.getX(), e.getY());
                // A touch on another row only closes the open one.
                if (openItem != null && item != openItem) {
                    closeMenu();
                    // Returning true keeps this tap from reaching any row; with sliding false, the
                    // rest of the gesture goes to the list's own handling.
                    return true;
                }
                touchedItem = item;
                // A touch on empty space gives menuWidth 0, which the move check reads as nothing
                // to slide.
                menuWidth = item == null ? 0 : menuWidthOf(item);
                obtainVelocity(e);
                break;
            case MotionEvent.ACTION_MOVE:
                obtainVelocity(e);
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // If the slop were 16, a move of dx -30, dy 10 would start a slide, while dx -30,
                // dy 40 would be left to the list as a vertical scroll.
                if (touchedItem != null && menuWidth > 0 && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // lastX restarts at the point of claim, so the slop distance already travelled
                    // is not scrolled.
                    lastX = e.getX();
                    // Parents stop intercepting, so an outer scrolling container cannot take over
                    // the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchedItem == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: with scrollX 50, lastX 300 and x 280 the
                // target is 70, which is then clamped to 0..menuWidth.
                int target = (int) (touchedItem.getScrollX() + lastX - e.getX());
                touchedItem.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int scrollX = touchedItem.getScrollX();
                // With menuWidth 200, a leftward fling at -800 opens and a rightward fling at 800
                // closes; a slower release opens only past scrollX 100.
                boolean open = velocity < -MIN_FLING_VELOCITY
                        || (velocity <= MIN_FLING_VELOCITY && scrollX > menuWidth / 2);
                int to = open ? menuWidth : 0;
                scroller.startScroll(scrollX, 0, to - scrollX, 0, SNAP_DURATION);
                // openItem is set when the snap starts, not when it ends.
                openItem = open ? touchedItem : null;
                sliding = false;
                // The tracker is recycled here and obtained again by the next event's
                // obtainVelocity.
                recycleVelocity();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the snap is over, which ends the invalidate loop.
        if (touchedItem != null && scroller.computeScrollOffset()) {
            touchedItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /** Rows are recycled while the list scrolls, so an open row is closed at once. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING && openItem != null) {
            // Stopping the Scroller first keeps computeScroll from moving the row again after it
            // jumps shut.
            scroller.abortAnimation();
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    private void obtainVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
