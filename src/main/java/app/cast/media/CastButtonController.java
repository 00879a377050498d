package app.cast.media;

import android.view.View;

/**
 * Shows and enables a {@link View} only while a media client is present and
 * in the expected state; otherwise applies the stored visibility and disables it.
 */
public final class CastButtonController extends mediaui.MediaViewController {
    public final View view;
    public final int visibility;

    public CastButtonController(View view) {
        this.view = view;
        visibility = 0;
        view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(castsession.ActiveSession from) {
        super.onSessionConnected(from);
        updateButtonState();
    }

    @Override
    public final void onSessionEnded() {
        view.setEnabled(false);
        mediaClient = null;
    }

    @Override
    public final void onStatusUpdated() {
        updateButtonState();
    }

    @Override
    public final void onRequestSent() {
        view.setEnabled(false);
    }

    public final void updateButtonState() {
        com.google.android.gms.cast.framework.media.b_2 remoteMediaClient = mediaClient;
        if (remoteMediaClient != null && remoteMediaClient.E()
                && !remoteMediaClient.p()) {
            view.setVisibility(View.VISIBLE);
            view.setEnabled(true);
        } else {
            view.setVisibility(visibility);
            view.setEnabled(false);
        }
    }
}
