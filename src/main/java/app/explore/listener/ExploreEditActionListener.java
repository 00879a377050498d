/*
 * Handles two buttons on the article edit screen, chosen by mode. Mode 0 marks a save as pending
 * and saves the article; any other mode opens the comment edit dialog for the current article id,
 * wired to the activity's popup listener.
 */
package app.explore.listener;

import android.view.View;

import com.efs.sdk.base.core.util.NetworkUtil;
import com.evtatra.main.R;
import com.evtatra.main.explore.activity.CommentBottomEditDialog;
import com.evtatra.main.explore.activity.ExploreEditActivity;

import java.util.Objects;

import app.log.ToastUtils;

public final class ExploreEditActionListener implements View.OnClickListener {
    public final int mode;
    public final ExploreEditActivity activity;

    public ExploreEditActionListener(ExploreEditActivity exploreEditActivity, int i) {
        this.mode = i;
        this.activity = exploreEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.mode != 0) {
            ExploreEditActivity exploreEditActivity = this.activity;
            // Fails fast with NullPointerException if no activity was given, before the dialog is
            // built from it.
            Objects.requireNonNull(exploreEditActivity);
            // The dialog is shown through the activity's support fragment manager under the tag
            // "ExploreEditActivity".
            new CommentBottomEditDialog(exploreEditActivity, exploreEditActivity.getArticleId(), 4, exploreEditActivity.getPopupListener()).show(exploreEditActivity.getSupportFragmentManager(), "ExploreEditActivity");
        } else {
            // The pending-save flag is set before the network check, so it is set even when the
            // device is offline.
            this.activity.setHasPendingSave(true);
            // Being offline only shows a toast; it does not stop the save call that follows.
            if (!NetworkUtil.isConnected(v.getContext())) {
                ToastUtils.showToastOnMainThread(this.activity, this.activity.getString(R.string.network_error));
            }
            this.activity.saveArticle(false, this.activity.getString(R.string.explore_edit_Save_success));
        }
    }
}
