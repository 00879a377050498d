/*
 * Turns a vertical pull at the list's edge into a scale of a separate zoom view. Once a move
 * passes the touch slop at the edge, onInterceptTouchEvent takes the gesture from the rows.
 * onTouchEvent then turns the distance into a scale through applyZoom and reports it, and a
 * release animates the scale back. downY, pulling and restoreAnimator are shared by the two touch
 * methods and the restore, and nothing happens until setZoomView has been called.
 */
package com.evtatra.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that zooms a picture when it is pulled past its edge: past the top for a header picture
 * (model 0), past the bottom for a footer picture (model 1). While pulled, the zoom view grows
 * inside its container, which keeps its size and clips it; on release it eases back. Subclasses
 * say when the list stands at the edge a pull starts from.
 */
public abstract class PullZoomBaseView extends RecyclerView {

    /** Told how far the list is pulled and when the pull ends; both do nothing by default. */
    public interface OnPullZoomListener {
        default void onPullZooming(int pullDistance) {
        }

        default void onPullZoomEnd() {
        }
    }

    public static final int MODEL_HEADER = 0;
    public static final int MODEL_FOOTER = 1;

    /** A finger move of 2px zooms by 1px. */
    private static final float FRICTION = 2f;

    protected int model = MODEL_HEADER;
    private View zoomView;
    private ViewGroup footerContainer;
    private OnPullZoomListener onPullZoomListener;
    /**
     * Read once from the platform configuration; a move of up to this many pixels is not a pull.
     */
    private final int touchSlop;
    /**
     * Where the pull is measured from: the down position, reset to the current position when a
     * pull starts.
     */
    private float downY;
    private boolean pulling;
    private ValueAnimator restoreAnimator;

    public PullZoomBaseView(@NonNull Context context) {
        this(context, null);
    }

    public PullZoomBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullZoomBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the list stands at the edge of its model, so that pulling on zooms. */
    protected abstract boolean isReadyForPull();

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setFooterContainer(ViewGroup footerContainer) {
        this.footerContainer = footerContainer;
        // The container clips its children, so a zoom view scaled past its bounds is cut off at
        // the container's edges.
        footerContainer.setClipChildren(true);
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (zoomView != null) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = e.getY();
                pulling = false;
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && pullDistance(e) > touchSlop
                    && isReadyForPull()) {
                // Returning true takes the gesture from the rows; the remaining events of the pull
                // come to onTouchEvent.
                startPull(e);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomView == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && pullDistance(e) > touchSlop && isReadyForPull()) {
                    startPull(e);
                }
                if (pulling) {
                    // Example: a finger 100 px past the start gives 50. Moving back past the start
                    // clamps this to 0, and the view returns to its own size.
                    int distance = (int) Math.max(0, pullDistance(e) / FRICTION);
                    applyZoom(distance);
                    if (onPullZoomListener != null) {
                        onPullZoomListener.onPullZooming(distance);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    restore();
                    if (onPullZoomListener != null) {
                        onPullZoomListener.onPullZoomEnd();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** How far the finger moved away from the edge: down for a header, up for a footer. */
    private float pullDistance(MotionEvent e) {
        float dy = e.getY() - downY;
        // Example for a footer: down at y 800 and now at 700 gives dy -100, a pull of 100.
        return model == MODEL_FOOTER ? -dy : dy;
    }

    private void startPull(MotionEvent e) {
        pulling = true;
        // Measuring from here makes the zoom start at 0 instead of jumping by the slop already
        // moved.
        downY = e.getY();
        if (restoreAnimator != null) {
            // A restore still running would otherwise fight the new pull over the scale.
            restoreAnimator.cancel();
        }
        // A fling in progress is stopped so the list stays at its edge.
        stopScroll();
    }

    /** Grows the zoom view by distance pixels, from the edge the list is pulled at. */
    private void applyZoom(int distance) {
        int height = zoomView.getHeight();
        // Before the view is laid out its height is 0, so no scale can be formed and nothing is
        // applied.
        if (height == 0) {
            return;
        }
        // Example: 50 px on a 400 px view gives scale 1.125. The pivot keeps the view's edge
        // fixed: the top edge for a header, the bottom edge for a footer.
        float scale = 1f + (float) distance / height;
        zoomView.setPivotX(zoomView.getWidth() / 2f);
        zoomView.setPivotY(model == MODEL_FOOTER ? height : 0f);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
    }

    private void restore() {
        // The view is captured so the animation keeps scaling the view it started on.
        final View view = zoomView;
        // The animation starts from the current scale, so any pull eases back to 1 in 200 ms from
        // where it stopped.
        restoreAnimator = ValueAnimator.ofFloat(view.getScaleY(), 1f);
        restoreAnimator.setDuration(200);
        restoreAnimator.setInterpolator(new DecelerateInterpolator());
        restoreAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        restoreAnimator.start();
    }
}
