/*
 * Keeps a mute toggle button in step with the current cast session. The button is disabled until a
 * session connects. It is then enabled only when the media client answers j(), and it is selected
 * and labeled from the session's isMuted(). onSessionConnected attaches one lazily made listener
 * to the session and refreshes the button. onSessionEnded disables it, detaches the listener and
 * clears mediaClient. Status updates refresh the button, and sending a request disables it until
 * the next update.
 */
package app.cast.media;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.R;

import common.Preconditions;
import session.ActiveSession;
import session.SessionContext;
import ui.UiController;

public final class CastMuteButtonController extends UiController {
    public final ImageView muteButton;
    public final String muteLabel;
    public final String unmuteLabel;
    public final Context appContext;
    @Nullable
    public MuteSessionListener sessionListener;

    public CastMuteButtonController(ImageView button, Context context) {
        this.muteButton = button;
        this.appContext = context.getApplicationContext();
        this.muteLabel = this.appContext.getString(R.string.cast_mute);
        this.unmuteLabel = this.appContext.getString(R.string.cast_unmute);
        // Starting disabled keeps the button from being pressed before any session exists;
        // updateButtonState is the only place that enables it.
        this.muteButton.setEnabled(false);
        this.sessionListener = null;
    }

    @Override
    public final void onSessionConnected(ActiveSession session) {
        // The listener is made once and kept, so the remove in onSessionEnded targets the same
        // object that was added here.
        if (this.sessionListener == null) {
            this.sessionListener = new MuteSessionListener(this);
        }

        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.sessionListener != null) {
            session.listeners.add(this.sessionListener);
        }

        super.onSessionConnected(session);
        this.updateButtonState();
    }

    @Override
    public final void onSessionEnded() {
        this.muteButton.setEnabled(false);
        // The session to detach from is looked up again from the session manager; when it returns
        // null there is nothing to remove.
        ActiveSession session = SessionContext.getInstance(this.appContext).getSessionManager().getCurrentSession();
        if (session != null && this.sessionListener != null) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            session.listeners.remove(this.sessionListener);
        }

        mediaClient = null;
    }

    public final void updateButtonState() {
        ActiveSession session = SessionContext.getInstance(this.appContext).getSessionManager().getCurrentSession();
        boolean connected;
        boolean state;
        if (session != null && session.isConnected()) {
            connected = true;
        } else {
            connected = false;
        }

        if (connected) {
            com.google.android.gms.cast.framework.media.b_2 client = mediaClient;
            // Being connected is not enough: the button is enabled only when a media client is
            // attached and its j() returns true.
            state = client != null && client.j();
            this.muteButton.setEnabled(state);
            state = session.isMuted();
            this.muteButton.setSelected(state);
            // The description names the action a press would take, so a muted session (selected
            // button) gets the unmute label and an unmuted one gets the mute label.
            this.muteButton.setContentDescription(state ? this.unmuteLabel : this.muteLabel);
        } else {
            this.muteButton.setEnabled(false);
        }

    }

    @Override
    public final void onStatusUpdated() {
        this.updateButtonState();
    }

    @Override
    public final void onRequestSent() {
        // Disabling here blocks repeat presses while a request is pending; the next
        // onStatusUpdated re-enables the button through updateButtonState.
        this.muteButton.setEnabled(false);
    }
}
