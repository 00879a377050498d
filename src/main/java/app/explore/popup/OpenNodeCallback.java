/*
 * Opens HomeExploreMoreActivity for the returned node, passing the holder's spaceId and userId
 * together with 1, or toasts the error message on failure.
 */
package app.explore.popup;

import app.http.ResultCallback;
import app.log.ToastUtils;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;

public final class OpenNodeCallback implements ResultCallback {
    public final OpenNodeHolder holder;

    public OpenNodeCallback(OpenNodeHolder openNodeHolder) {
        holder = openNodeHolder;
    }

    @Override
    public final void succeed(Object nodeDetailsBean) {

        // The result must be a NodeDetailsBean, or the cast throws ClassCastException.
        HomeExploreMoreActivity.startWithSource(holder.outer.activity, ((NodeDetailsBean) nodeDetailsBean).getId(), holder.spaceId, holder.userId, 1);
    }

    @Override
    public final void onFailure(int i, String str) {
        ToastUtils.showToastOnMainThread(holder.outer.activity, str);
    }
}
