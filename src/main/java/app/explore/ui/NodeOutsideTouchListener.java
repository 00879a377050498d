/*
 * Touch listener that closes the slide menu of the nodes list when a touch lands within the
 * details dialog's scaffold area. It acts only when the outer recycler is a MySlideRecyclerView.
 * It compares the event position with the scaffold's bounds, which it builds from the view's
 * window position and size.
 */
package app.explore.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.databinding.DialogExploreDetailsContBinding;
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter;
import com.evtatra.main.explore.widget.MySlideRecyclerView;
import app.explore.listeners.TouchEventDispatcher;

public final class NodeOutsideTouchListener implements TouchEventDispatcher.TouchListener {

    public final DialogExploreNodesAdapter.ViewHolder holder;
    public final DialogExploreDetailsContBinding binding;

    public NodeOutsideTouchListener(DialogExploreNodesAdapter.ViewHolder holder, DialogExploreDetailsContBinding binding){
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
        DialogExploreNodesAdapter.ViewHolder holder = this.holder;
        DialogExploreDetailsContBinding binding = this.binding;
        RecyclerView recyclerView = holder.getOuter().recyclerView;
        if (recyclerView != null && recyclerView instanceof MySlideRecyclerView) {
            View scaffold = binding.llScaffold;
            // If the scaffold is null, outside stays false, so an open menu is still closed.
            boolean outside = false;
            if (scaffold != null) {
                int[] viewLocation = new int[]{0, 0};
                // The array receives the view's left and top in the window, and the width and
                // height extend them to right and bottom.
                scaffold.getLocationInWindow(viewLocation);
                int left = viewLocation[0];
                int top = viewLocation[1];
                int bottom = top + scaffold.getHeight();
                int right = left + scaffold.getWidth();
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                // Example: a scaffold at (0, 300) sized 1080 by 600 spans 0 to 1080 and 300 to
                // 900, so a touch at (500, 400) is inside and an open menu closes.
                boolean isx = event.getX() > (float)left && event.getX() < (float)right;
                boolean isy = event.getY() > (float)top && event.getY() < (float)bottom;
                outside = !(isx && isy);
            }

            // Close the open slide menu unless the touch lands outside the scaffold view.
            if (!outside && ((MySlideRecyclerView)holder.getOuter().recyclerView).isMenuOpen()) {
                ((MySlideRecyclerView)holder.getOuter().recyclerView).closeMenu();
            }
        }

    }

}
