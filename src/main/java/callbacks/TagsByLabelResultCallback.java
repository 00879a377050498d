/*
 * Raw ResultListener for a tag delete sent from a DetailTagHolder. It uses the holder's binding,
 * activity and loadTags, and ignores the result object the server returns.
 */
package callbacks;

import com.evtatra.main.R;
import com.evtatra.main.explore.adapter.holder.DetailTagHolder;

import app.http.ResultListener;
import app.log.ToastUtils;

/**
 * Result of deleting one tag from a node's tag list: on success the list leaves delete mode and
 * is loaded again from the server.
 */
public final class TagsByLabelResultCallback implements ResultListener {
    private final DetailTagHolder owner;

    public TagsByLabelResultCallback(DetailTagHolder owner) {
        this.owner = owner;
    }

    @Override
    public void succeed(Object o) {
        // Delete mode is turned off before loadTags, so the reloaded list is not shown in delete
        // mode.
        owner.binding.flowlayout.getFlowLayoutAdapter().setDeleteMode(false);
        owner.loadTags();
        ToastUtils.showToastOnMainThread(owner.activity, owner.activity.getResources().getString(R.string.moment_fragment_delete_successed));
    }

    @Override
    public void failed(String msg) {
        // The tags stay as they are; only the server's message is shown.
        ToastUtils.showToastOnMainThread(owner.activity, msg);
    }
}
