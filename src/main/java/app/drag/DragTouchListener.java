/*
 * Lets a user drag a video player around inside its parent by rewriting the player's left and top
 * margins on each move event, keeping them within 0 to maxLeft and 0 to maxTop. A down event
 * records the finger's distance from the current margins. Each move reapplies that distance. An up
 * event reports whether the finger travelled far enough to count as a drag.
 */
package app.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 触摸事件监听器
 */
public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the last down event; the up event compares against them to tell a
     * drag from a tap.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Finger position minus the margins at touch-down. For example, raw x 300 with leftMargin 100
     * gives 200, so a move to raw x 350 sets leftMargin to 150.
     */
    public int offsetX;
    public int offsetY;

    public int maxLeft;
    public int maxTop;
    public GSYBaseVideoPlayer player;


    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.player = player;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        int curRawX = (int) event.getRawX();
        int curRawY = (int) event.getRawY();

        int curAction = event.getAction();
        int curGetAction = curAction & MotionEvent.ACTION_MASK;
        switch (curGetAction) {
            case MotionEvent.ACTION_DOWN:
                downRawX = curRawX;
                downRawY = curRawY;
                // The cast requires the player's layout params to be FrameLayout params; any other
                // kind throws ClassCastException.
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                offsetX = curRawX - lParams.leftMargin;
                offsetY = curRawY - lParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // Returning true once either axis moved 5 px or more consumes the up event, so the
                // view's own up handling does not run after a drag.
                return Math.abs(downRawY - curRawY) >= 5 || Math.abs(downRawX - curRawX) >= 5;
            case MotionEvent.ACTION_MOVE:
                lParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                lParams.leftMargin = curRawX - this.offsetX;
                lParams.topMargin = curRawY - this.offsetY;

                // Clamping to the maximum runs before the zero floor, so a negative maxLeft or
                // maxTop still ends at 0.
                if (lParams.leftMargin >= maxLeft) {
                    lParams.leftMargin = maxLeft;
                }
                if (lParams.topMargin >= maxTop) {
                    lParams.topMargin = maxTop;
                }
                // 不可以超过父容器边界
                if (lParams.leftMargin <= 0) {
                    lParams.leftMargin = 0;
                }
                if (lParams.topMargin <= 0) {
                    lParams.topMargin = 0;
                }
                player.setLayoutParams(lParams);
                break;
            default:
                break;
        }
        return false;
    }
}
