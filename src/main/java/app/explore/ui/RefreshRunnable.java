/*
 * Runnable that refreshes a details holder's model view each time it runs, so the refresh can be
 * posted for later.
 */
package app.explore.ui;

public final class RefreshRunnable implements Runnable {
    public final DetailsViewHolder holder;

    public RefreshRunnable(DetailsViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.modelView.refresh();
    }
}
