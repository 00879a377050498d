/*
 * Text view that, each time it is made visible, shows at full opacity and then, after 2 seconds,
 * fades to transparent over 500 ms. setVisibility resets the alpha and schedules RestartFadeTask
 * on a main-looper Handler, the task runs fadeAnimator, and AlphaUpdateListener copies each
 * animated value into the view's alpha. clearAnimation cancels both the pending task and a running
 * fade.
 */
package com.evtatra.main.explore;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ExploreTextView extends AppCompatTextView {

    public ValueAnimator fadeAnimator = new ValueAnimator();
    public RestartFadeTask restartFadeTask = new RestartFadeTask();
    public AlphaUpdateListener alphaListener = new AlphaUpdateListener();
    public Handler handler;

    public ExploreTextView(@NonNull Context context) {
        super(context);
    }


    public ExploreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void clearAnimation() {
        // This does nothing until the first setVisibility(VISIBLE) has created the handler.
        if (handler != null && fadeAnimator != null) {
            if (fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
            handler.removeCallbacks(restartFadeTask);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any fade still running from an earlier show is stopped first, so it cannot lower the
        // alpha that is set next.
        if (fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllUpdateListeners();
        }
        if (visibility == VISIBLE) {
            setAlpha(1f);
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                // A repeated show moves the fade 2 seconds forward instead of queuing a second
                // one.
                handler.removeCallbacks(restartFadeTask);
            }
            handler.postDelayed(restartFadeTask, 2000);
        }
    }

    /**
     * 重启淡出动画的任务
     */
    private class RestartFadeTask implements Runnable {
        @Override
        public final void run() {
            fadeAnimator.cancel();
            // Listeners are removed before alphaListener is added, so it is never attached twice
            // across restarts.
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.setFloatValues(1f, 0f);
            fadeAnimator.setDuration(500);
            fadeAnimator.addUpdateListener(alphaListener);
            fadeAnimator.start();
        }
    }

    /**
     * 动画的更新监听
     */
    private class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
            Object animatedValue = animation.getAnimatedValue();
            if (animatedValue instanceof Float) {
                setAlpha((float) animatedValue);
            }
        }
    }

}
