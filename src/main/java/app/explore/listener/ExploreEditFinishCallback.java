/*
 * Handles the result of finishing an explore edit. On success it posts a DeleteFragmentEvent,
 * removes the per-user draft key and closes the editor. On failure it only closes the editor.
 */
package app.explore.listener;

import org.greenrobot.eventbus.EventBus;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.NodeEditDetailsBean;

import app.http.ResultListener;
import app.ui3.UserInfo;
import app.util3.KvStore;
import event.DeleteFragmentEvent;

public final class ExploreEditFinishCallback implements ResultListener {
    public final ExploreEditActivity activity;

    public ExploreEditFinishCallback(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Object o) {
        NodeEditDetailsBean bean = (NodeEditDetailsBean) o;
        EventBus.getDefault().post(new DeleteFragmentEvent("-10000"));
        KvStore store = KvStore.INSTANCE;
        StringBuilder keyBuilder = new StringBuilder();
        // The removed key is "empty_article_" followed by the current user id, so user 42 gives
        // empty_article_42.
        KvStore.remove(keyBuilder.append("empty_article_").append(UserInfo.getInstance().getUserId()).toString());
        activity.finish();
    }

    @Override
    public void failed(String msg) {
        activity.finish();
    }
}
