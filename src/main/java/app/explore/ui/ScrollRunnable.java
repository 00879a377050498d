/*
 * Runnable that scrolls a holder's recycler view 10 pixels horizontally each time it runs, with no
 * vertical movement.
 */
package app.explore.ui;

import com.evtatra.main.explore.adapter.MyViewHolder;

public final class ScrollRunnable implements Runnable {

    public final MyViewHolder holder;

    public ScrollRunnable(MyViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.recyclerView.scrollBy(10, 0);
    }
}
