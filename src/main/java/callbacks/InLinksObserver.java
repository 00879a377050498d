/*
 * Only the whole-list onChanged notification is passed on. Range notifications such as
 * notifyItemInserted reach the empty defaults of RecyclerView.AdapterDataObserver.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.explore.adapter.holder.DetailLinksHolder;

/**
 * Watches a links adapter (in or out) of a DetailLinksHolder and passes each change of its list on
 * to the holder's observer, so the host list learns that the links row changed.
 */
public final class InLinksObserver extends RecyclerView.AdapterDataObserver {
    public final DetailLinksHolder holder;

    public InLinksObserver(DetailLinksHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged() {
        // The holder may have been built without an observer; then there is no one to tell.
        if (holder.observer != null) {
            holder.observer.onChanged();
        }
    }
}
