// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: written from the app's calls.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * The overlay of one page: paints the page background with a hole around each highlighted view,
 * holds the inflated page layout, and takes all touches so the screen below stays still.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {

    final View content;
    private final GuidePage page;
    private final Controller controller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] own = new int[2];
    private final int[] other = new int[2];

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(page.backgroundColor);
        content = page.layoutResId != 0
                ? LayoutInflater.from(context).inflate(page.layoutResId, this, false)
                : new FrameLayout(context);
        addView(content);
        if (page.clickToDismissIds != null) {
            for (int id : page.clickToDismissIds) {
                View button = content.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(v -> controller.next());
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        getLocationInWindow(own);
        for (View view : page.highLights) {
            view.getLocationInWindow(other);
            float left = other[0] - own[0];
            float top = other[1] - own[1];
            path.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && page.everywhereCancelable) {
            controller.next();
        }
        return true;
    }
}
