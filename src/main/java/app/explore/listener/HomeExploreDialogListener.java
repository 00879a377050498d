/*
 * Reacts to a guide overlay on the explore screen. When the guide is shown, it stores false under
 * a key-value entry; when it is removed, it asks the activity to show its internal world guide
 * next.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

import app.util3.KvStore;

public final class HomeExploreDialogListener implements OnGuideChangedListener {
    public final HomeExploreMoreActivity activity;

    public HomeExploreDialogListener(HomeExploreMoreActivity exploreMoreActivity) {
        this.activity = exploreMoreActivity;
    }

    @Override
    public void onRemoved(Controller controller) {
        this.activity.showInternalWorldGuide();
    }

    @Override
    public void onShowed(Controller controller) {
        KvStore.INSTANCE.put("NEW_FRAGMENT_FROM_MOMENT_DONE", false);
    }
}
