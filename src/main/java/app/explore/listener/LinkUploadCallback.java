/*
 * On a successful upload, resets the link screen's selection state, reloads its resources and
 * posts a ValueHolder(2) on the default EventBus.
 */
package app.explore.listener;

import org.greenrobot.eventbus.EventBus;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.UploadResourcesList;

import app.http.ResultListener;
import app.model.ValueHolder;

public final class LinkUploadCallback implements ResultListener<UploadResourcesList> {

    public final NewLinkDetailsActivity activity;

    public LinkUploadCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(UploadResourcesList o) {
        UploadResourcesList list = (UploadResourcesList) o;
        // Both lists are cleared before loadResources runs, so that reload sees no pending uploads
        // or selected paths.
        activity.uploadBeans.clear();
        activity.selectedPaths.clear();
        activity.loadResources();
        EventBus.getDefault().post(new ValueHolder(2));
    }

    @Override
    public void failed(String s) {
        // Failure leaves uploadBeans and selectedPaths as they were.
        NewLinkDetailsActivity.showErrorToast(activity, s);
    }
}
