/*
 * When the end animation reports ready, onReady reads the holder's node id at that moment and
 * passes it to the callback.
 */
package actions;

import app.download.StatusListener;
import app.download.StringCallback;
import app.explore.ui.DetailsViewHolder;

/**
 * Runs once a tapped model has played its end animation: the holder's node goes on to the click
 * callback.
 */
public final class ModelClickAction implements StatusListener {

    public final DetailsViewHolder holder;
    public final StringCallback callback;
    /** The branch the caller picked; a tapped model has this one. */
    public final int type;

    public ModelClickAction(DetailsViewHolder holder, StringCallback callback, int type) {
        this.holder = holder;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onReady() {
        // A null node id goes out as an empty string, so the callback never receives null.
        callback.onResult(holder.nodeId == null ? "" : holder.nodeId);
    }
}
