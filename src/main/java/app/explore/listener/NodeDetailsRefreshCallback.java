package app.explore.listener;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.http.ResultCallbackWithData;

/**
 * Resets the animation to its start, then fetches details right away without playing it.
 */
public final class NodeDetailsRefreshCallback implements ResultCallbackWithData {
    public final NewNodeDetailsActivity activity;

    public NodeDetailsRefreshCallback(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void succeed(Object obj) {
        String str = (String) obj;
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).lavLike.setProgress(0.0f);
        NewNodeDetailsActivity.fetchNodeDetails(this.activity);
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        // The payload is cast but not used.
        String str2 = (String) obj;
        NewNodeDetailsActivity.showErrorToast(this.activity, str);
    }
}
