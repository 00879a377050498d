/*
 * Decides for each gesture whether this RecyclerView takes touch events from its children, using
 * raw screen coordinates saved at ACTION_DOWN, and reports that it can never scroll horizontally.
 * The fields hold the current gesture's start point and whether the horizontal test has already
 * passed; ACTION_DOWN and ACTION_UP reset that flag.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyNoScrollRecyclerView extends RecyclerView {
    public float downY;
    public float downX;
    public boolean hasIntercepted;

    public MyNoScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyNoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Always false, so anything that asks whether this list can scroll sideways is told no.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downX = ev.getRawX();
                hasIntercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:

                if (!hasIntercepted){
                    // Passes only when horizontal travel beats vertical travel and exceeds 10 px:
                    // dx 15 with dy 4 sets the flag, while dx 8 does not.
                    if ((Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY))
                            && Math.abs(ev.getRawX() - downX) > 10){
                        hasIntercepted = true;
                        return super.onInterceptTouchEvent(ev);
                    }else {
                        hasIntercepted = false;
                    }
                }else {
                    // After the first passing move, later moves in the same gesture are not
                    // intercepted.
                    return false;
                }

                break;
            case MotionEvent.ACTION_UP:
                hasIntercepted = false;
                break;


        }
        return super.onInterceptTouchEvent(ev);
    }
}
