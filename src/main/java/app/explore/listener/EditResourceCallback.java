/*
 * After a resource request succeeds, records in KvStore whether the current article counts as
 * empty, then posts a DeleteFragmentEvent with "-10000" on the default EventBus.
 */
package app.explore.listener;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.ResourcesBean;

import event.DeleteFragmentEvent;
import app.http.ResultCallbackWithData;
import app.util.AppUtils;
import app.util3.KvStore;
import app.ui3.UserInfo;

public final class EditResourceCallback implements ResultCallbackWithData {

    public final ExploreEditActivity activity;

    public EditResourceCallback(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Object data) {
        ResourcesBean resourcesBean = (ResourcesBean) data;
        activity.canExitWithoutSaving();
        // The article counts as empty only when the trimmed text is blank, an article key exists,
        // the activity is dirty and it holds no images or videos.
        if (TextUtils.isEmpty(activity.getBinding().contentEdit.getText().toString().trim()) && !TextUtils.isEmpty(activity.getArticleIdKey()) && activity.isDirty() && activity.getImageItems().size() == 0 && activity.getVideoItems().size() == 0) {
            // The key is per user, "empty_article_" followed by the user id; it holds the article
            // key when empty and an empty string otherwise.
            KvStore.put(AppUtils.newBuilder("empty_article_").append(UserInfo.getInstance().getUserId()).toString(), activity.getArticleIdKey());
        } else {
            KvStore.put(AppUtils.newBuilder("empty_article_").append(UserInfo.getInstance().getUserId()).toString(), "");
        }
        EventBus.getDefault().post(new DeleteFragmentEvent("-10000"));
    }

    @Override
    public void onFailure(int i, String s, Object data) {
        ResourcesBean resourcesBean = (ResourcesBean) data;
    }

}
