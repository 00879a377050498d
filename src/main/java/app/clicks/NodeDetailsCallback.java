/*
 * Handles the result of a request tied to an item: a non-null response opens the node details
 * screen for the item's id, and a failure shows the error message as a toast.
 */
package app.clicks;

import android.app.Activity;

import app.http.ResultCallback;
import app.log.ToastUtils;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.request.bean.SpatialPatchListBean;

public final class NodeDetailsCallback implements ResultCallback<String> {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean bean;

    public NodeDetailsCallback(MomentFragmentWithFooterAdapter adapter, SpatialPatchListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void succeed(String result) {
        String data = (String) result;
        // A null result is ignored: no screen opens and no toast appears.
        if (data != null) {
            NewNodeDetailsActivity.launch(adapter.context, bean.getId());
        }
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        // Casts the adapter's context to Activity, so the adapter must hold an Activity context or
        // this throws ClassCastException.
        ToastUtils.showToast((Activity) adapter.context, errMsg);
    }
}
