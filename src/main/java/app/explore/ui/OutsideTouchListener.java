/*
 * Touch listener that closes the icon list's slide menu in a link title holder when a touch falls
 * outside that list's bounds in the window.
 */
package app.explore.ui;

import android.view.MotionEvent;
import android.view.View;

import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter;
import app.explore.listeners.TouchEventDispatcher;

public final class OutsideTouchListener implements TouchEventDispatcher.TouchListener {

    public final DialogExploreLinkAdapter.LinkTitleHolder holder;

    public OutsideTouchListener(DialogExploreLinkAdapter.LinkTitleHolder holder){
        this.holder = holder;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
        DialogExploreLinkAdapter.LinkTitleHolder holder = this.holder;
        View scaffold = holder.binding.iconList;
        if (scaffold != null) {
            // isx ends up meaning the touch is inside on both axes, and isy holds its negation.
            boolean isx = false;
            boolean isy = false;
            int[] viewLocation = new int[]{0, 0};
            scaffold.getLocationInWindow(viewLocation);
            int left = viewLocation[0];
            int top = viewLocation[1];
            int bottom = top + scaffold.getHeight();
            int right = left + scaffold.getWidth();
            // The comparisons are strict, so a touch on an edge counts as outside. Example: a list
            // at (40, 200) sized 1000 by 150 spans 40 to 1040 and 200 to 350, so a touch at (500,
            // 400) is below it and an open menu closes.
            if (event.getX() > (float)left && event.getX() < (float)right && event.getY() > (float)top && event.getY() < (float)bottom) {
                isx = true;
            }

            // Close the open slide menu when the touch lands outside the scaffold view.
            isy = !isx;
            if (isy && holder.binding.iconList.isMenuOpen()) {
                holder.binding.iconList.closeMenu();
            }
        }

    }

}
